// Stand-in for Minecraft's entity attributes.
package net.minecraft;

import java.util.List;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = new class_6880<>(new class_1320("max_health", 20));
    public static final class_6880<class_1320> field_23719 = new class_6880<>(new class_1320("movement_speed", 0.1));
    public static final class_6880<class_1320> field_23721 = new class_6880<>(new class_1320("attack_damage", 1));
    public static final class_6880<class_1320> field_23724 = new class_6880<>(new class_1320("armor", 0));
    /**
     * Every living entity here gets all four; Minecraft gives each entity type its own set.
     */
    public static final List<class_6880<class_1320>> ALL = List.of(field_23716, field_23719, field_23721, field_23724);
}
