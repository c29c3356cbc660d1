// Stand-in for Minecraft's piglin brute.
package net.minecraft;

public class class_5419 extends class_5418 {
    public class_5419(class_1937 world) {
        super(world);
    }
}
