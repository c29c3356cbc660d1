// Stand-in for Minecraft's wandering trader.
package net.minecraft;

public class class_3989 extends class_1309 {
    public class_3989(class_1937 world) {
        super(world);
    }
}
