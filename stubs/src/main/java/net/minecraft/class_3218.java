// Stand-in for Minecraft's server world: particles.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server) {
        super(server);
    }

    public void method_14199(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only prints and returns nothing, where Minecraft sends the particles to players and
        // returns a count.
        server.print("[particles] " + count + " " + particle.name() + " at " + x + " " + y + " " + z);
    }
}
