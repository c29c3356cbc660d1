// Stand-in for Minecraft's sound events.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14627 = new class_3414("soul_kill");
    public static final class_3414 field_14709 = new class_3414("purchase");
    public static final class_3414 field_15119 = new class_3414("mastery_up");
}
