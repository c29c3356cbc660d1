/*
 * Lists the eight buffs in a fixed, unmodifiable order. SoulData.sync walks this same order to
 * build the mastery list it sends to the client.
 */
package com.galbenia;

import java.util.List;

import net.minecraft.class_1294;

/** All available soul buffs. */
public final class SoulBuffs {

    /**
     * Arguments are id, cost, effect, seconds and base amplifier. For example, speed at mastery 3
     * lasts 180 * 2.5 = 450 s at amplifier 2.
     */
    public static final List<SoulBuff> ALL = List.of(
            new SoulBuff("speed", 5, class_1294.field_5904, 180, 1),
            new SoulBuff("strength", 8, class_1294.field_5910, 180, 0),
            new SoulBuff("regeneration", 6, class_1294.field_5924, 90, 1),
            new SoulBuff("night_vision", 3, class_1294.field_5925, 300, 0),
            new SoulBuff("jump", 4, class_1294.field_5913, 180, 1),
            new SoulBuff("resistance", 10, class_1294.field_5907, 120, 0),
            new SoulBuff("fire_resistance", 4, class_1294.field_5918, 300, 0),
            new SoulBuff("haste", 5, class_1294.field_5917, 180, 1)
    );

    private SoulBuffs() {
    }
}
