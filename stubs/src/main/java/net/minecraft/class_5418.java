// Stand-in for Minecraft's piglin.
package net.minecraft;

public class class_5418 extends class_1309 {
    public class_5418(class_1937 world) {
        super(world);
    }
}
