// Stand-in for Minecraft's illager.
package net.minecraft;

public class class_1543 extends class_1309 {
    public class_1543(class_1937 world) {
        super(world);
    }
}
