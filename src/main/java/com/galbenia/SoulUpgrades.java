/*
 * Declares the four upgrades, each with five levels. This list order drives SoulData.applyUpgrades
 * and the upgrade levels sent by SoulData.sync.
 */
package com.galbenia;

import java.util.List;

import net.minecraft.class_1322;
import net.minecraft.class_5134;

/** All permanent upgrades. Costs rise with each level. */
public final class SoulUpgrades {

    /**
     * Arguments are id, attribute, operation, amount per level and cost per level. For example,
     * swiftness at level 5 adds 0.04 * 5 = 0.2.
     */
    public static final List<SoulUpgrade> ALL = List.of(
            new SoulUpgrade("vitality", class_5134.field_23716, class_1322.class_1323.field_6328,
                    2.0, new int[]{20, 40, 70, 110, 160}),
            new SoulUpgrade("swiftness", class_5134.field_23719, class_1322.class_1323.field_6330,
                    0.04, new int[]{25, 45, 75, 115, 165}),
            new SoulUpgrade("might", class_5134.field_23721, class_1322.class_1323.field_6328,
                    0.5, new int[]{30, 55, 90, 135, 190}),
            new SoulUpgrade("resilience", class_5134.field_23724, class_1322.class_1323.field_6328,
                    1.0, new int[]{30, 55, 90, 135, 190})
    );

    private SoulUpgrades() {
    }
}
