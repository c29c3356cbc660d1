/*
 * Describes one upgrade whose costs array holds one price per level, so the array length is the
 * level cap. apply replaces the player's attribute modifier under a fixed id derived from the
 * upgrade id.
 */
package com.galbenia;

import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

/**
 * A permanent, stackable attribute bonus. Applied as an attribute modifier
 * with a fixed identifier, so a level change or a re-apply simply replaces
 * the previous modifier.
 */
public record SoulUpgrade(
        String id,
        class_6880<class_1320> attribute,
        class_1322.class_1323 operation,
        double amountPerLevel,
        int[] costs) {

    public int maxLevel() {
        return costs.length;
    }

    /**
     * currentLevel indexes costs directly and must lie in 0..maxLevel()-1. For example, vitality
     * at level 2 costs 70.
     */
    public int costFor(final int currentLevel) {
        return costs[currentLevel];
    }

    public class_2960 modifierId() {
        return GalbeNia.id("upgrade_" + id);
    }

    public void apply(final class_3222 player, final int level) {
        final class_1324 instance = player.method_5996(attribute);
        if (instance == null) {
            return;
        }
        // Removing first keeps at most one modifier per upgrade, and level 0 leaves none.
        instance.method_6200(modifierId());
        if (level > 0) {
            // The bonus scales linearly, so vitality at level 3 adds 2.0 * 3 = 6.0.
            instance.method_26837(new class_1322(
                    modifierId(), amountPerLevel * level, operation));
        }
    }

    public class_2561 displayName() {
        return class_2561.method_43471("upgrade.galbenia." + id);
    }

    public class_2561 description() {
        return class_2561.method_43471("upgrade.galbenia." + id + ".desc");
    }
}
