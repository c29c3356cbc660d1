// Stand-in for Minecraft's world: game rules and sounds.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final MinecraftServer server;
    private final class_1928 rules = new class_1928();

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    public void method_8396(class_1297 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only prints, ignoring except and category, where Minecraft sends the sound to nearby
        // players.
        server.print("[sound] " + sound.id() + " at " + pos + ", volume " + volume + ", pitch " + pitch);
    }

    public class_1928 method_8450() {
        return rules;
    }
}
