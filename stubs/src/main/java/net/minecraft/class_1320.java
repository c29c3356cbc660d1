// Stand-in for Minecraft's entity attribute.
package net.minecraft;

public record class_1320(String name, double base) {
}
