package com.galbenia;

import net.minecraft.class_1309;
import net.minecraft.class_1543;
import net.minecraft.class_1564;
import net.minecraft.class_1581;
import net.minecraft.class_1640;
import net.minecraft.class_1646;
import net.minecraft.class_3222;
import net.minecraft.class_3989;
import net.minecraft.class_5418;
import net.minecraft.class_5419;

/** How many souls each kill is worth. */
public final class SoulValues {

    /** Per profession level for villagers (novice 1 up to master 5). */
    public static final int PER_VILLAGER_LEVEL = 1;

    public static final int WANDERING_TRADER = 2;
    public static final int ILLAGER = 3;
    public static final int ILLAGER_CASTER = 5;
    public static final int WITCH = 3;
    public static final int PIGLIN = 2;
    public static final int PIGLIN_BRUTE = 4;

    /** Player kills are worth nothing. */
    public static final int PLAYER = 0;

    /** What percent of the soul reserve death costs. */
    public static final int DEATH_LOSS_PERCENT = 25;

    /** Whether the death penalty also applies while the keepInventory gamerule is on. */
    public static final boolean LOSE_SOULS_WITH_KEEP_INVENTORY = false;

    private SoulValues() {
    }

    /** How many souls are gained for killing this entity; 0 for other players. */
    public static int forVictim(final class_1309 victim, final class_3222 killer) {
        if (victim instanceof class_1646 villager) {
            // Worth scales with the villager's profession level.
            return Math.max(1, villager.method_7231().method_16925()) * PER_VILLAGER_LEVEL;
        }
        if (victim instanceof class_3989) {
            return WANDERING_TRADER;
        }
        // Must stay before the broader check below, or these two types would get ILLAGER.
        if (victim instanceof class_1564 || victim instanceof class_1581) {
            return ILLAGER_CASTER;
        }
        if (victim instanceof class_1543) {
            return ILLAGER;
        }
        if (victim instanceof class_1640) {
            return WITCH;
        }
        // The brute check comes before the piglin check, keeping the ordering that assigns
        // PIGLIN_BRUTE to it.
        if (victim instanceof class_5419) {
            return PIGLIN_BRUTE;
        }
        if (victim instanceof class_5418) {
            return PIGLIN;
        }
        // Both branches return 0, and the caller ignores amounts of 0 or less.
        if (victim instanceof class_3222 && victim != killer) {
            return PLAYER;
        }
        return 0;
    }
}
