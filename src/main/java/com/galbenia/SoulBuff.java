package com.galbenia;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_6880;

/**
 * A temporary effect bought with souls. Higher mastery extends its duration,
 * and at {@link #MAX_MASTERY} it also gains one amplifier level.
 */
public record SoulBuff(
        String id,
        int cost,
        class_6880<class_1291> effect,
        int durationSeconds,
        int amplifier) {

    /** Highest mastery level. */
    public static final int MAX_MASTERY = 3;

    /** Duration in seconds: +50% per mastery level. */
    public int durationFor(final int mastery) {
        // Each mastery level adds half the base duration, and the result is truncated. Example:
        // 180 s at mastery 3 gives 180 * 2.5 = 450 s.
        return (int) (durationSeconds * (1.0 + 0.5 * mastery));
    }

    /** Amplifier of the effect, one higher at maximum mastery. */
    public int amplifierFor(final int mastery) {
        // Mastery above MAX_MASTERY still adds only one level.
        return amplifier + (mastery >= MAX_MASTERY ? 1 : 0);
    }

    /** Souls required to reach the <em>next</em> mastery level. */
    public int masteryCost(final int currentMastery) {
        // The cost grows linearly with the current level. Example: cost 5 at mastery 0 gives 20,
        // and at mastery 2 gives 60.
        return cost * 4 * (currentMastery + 1);
    }

    public class_1293 createInstance(final int mastery) {
        // Durations are stored in seconds, but the effect instance takes ticks, 20 per second.
        return new class_1293(
                effect, durationFor(mastery) * 20, amplifierFor(mastery));
    }

    public class_2561 displayName() {
        return class_2561.method_43471("buff.galbenia." + id);
    }
}
