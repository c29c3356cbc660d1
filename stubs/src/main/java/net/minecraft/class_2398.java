// Stand-in for Minecraft's particle types.
package net.minecraft;

public record class_2398(String name) {
    public static final class_2398 field_23114 = new class_2398("soul");
}
