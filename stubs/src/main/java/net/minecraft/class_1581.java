// Stand-in for Minecraft's spell-casting illager.
package net.minecraft;

public class class_1581 extends class_1543 {
    public class_1581(class_1937 world) {
        super(world);
    }
}
