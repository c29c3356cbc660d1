// Stand-in for Minecraft's server player.
package net.minecraft;

import net.minecraft.server.AdvancementTracker;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1309 {
    private final AdvancementTracker tracker;
    public boolean connected;

    public class_3222(class_1937 world, AdvancementTracker tracker) {
        super(world);
        this.tracker = tracker;
    }

    public MinecraftServer method_5682() {
        return method_37908().server;
    }

    public AdvancementTracker method_14236() {
        return tracker;
    }

    public void method_7353(class_2561 text, boolean actionBar) {
        if (connected) {
            method_5682().print((actionBar ? "[action bar] " : "[chat] ") + text.getString());
        }
    }

    public void method_43496(class_2561 text) {
        method_7353(text, false);
    }
}
