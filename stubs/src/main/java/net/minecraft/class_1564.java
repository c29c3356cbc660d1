// Stand-in for Minecraft's spell-casting illager.
package net.minecraft;

public class class_1564 extends class_1543 {
    public class_1564(class_1937 world) {
        super(world);
    }
}
