// Stand-in for Minecraft's server: one world, commands, advancements and what the player is shown.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.class_3218;

public class MinecraftServer {
    public final StringBuilder out = new StringBuilder();
    /**
     * One world only; Minecraft keeps one per dimension.
     */
    public final class_3218 world = new class_3218(this);
    public final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
    private final AdvancementLoader advancements = new AdvancementLoader();

    public AdvancementLoader method_3851() {
        return advancements;
    }

    public void print(String line) {
        out.append(line).append('\n');
    }

    /**
     * Reads classpath resources only; Minecraft loads data through data packs.
     */
    public static JsonObject readJson(String path) {
        try (InputStream in = MinecraftServer.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
