// Stand-in for Minecraft's villager.
package net.minecraft;

public class class_1646 extends class_1309 {
    private final int level;

    public class_1646(class_1937 world, int level) {
        super(world);
        this.level = level;
    }

    public Data method_7231() {
        return new Data(level);
    }

    public record Data(int method_16925) {
    }
}
