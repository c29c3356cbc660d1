// Stand-in for the game's launcher: starts the mod from fabric.mod.json, joins one player and plays typed lines.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1543;
import net.minecraft.class_1564;
import net.minecraft.class_1581;
import net.minecraft.class_1640;
import net.minecraft.class_1646;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_3989;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_5418;
import net.minecraft.class_5419;
import net.minecraft.class_9779;
import net.minecraft.server.AdvancementTracker;
import net.minecraft.server.CommandSource;
import net.minecraft.server.MinecraftServer;

public class Host {
    private static boolean modStarted;
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = class_310.method_1551();
    private final AdvancementTracker tracker = new AdvancementTracker(server);
    public class_3222 player;
    private int permissionLevel;

    public Host() throws ReflectiveOperationException {
        // Entrypoints run once per JVM, so later Host instances share the mod's static state and
        // the event listeners it registered.
        if (!modStarted) {
            modStarted = true;
            startMod();
        }
        if (client.field_1724 != null) {
            disconnect();
        }
        // Registration callbacks get null registry access and environment, both of which the game
        // supplies, and they run again for each new server's dispatcher.
        CommandRegistrationCallback.EVENT.listeners().forEach(callback -> callback.register(server.dispatcher, null, null));
        join(new class_3222(server.world, tracker));
    }

    private static void startMod() throws ReflectiveOperationException {
        JsonObject mod = MinecraftServer.readJson("fabric.mod.json");
        class_5250.loadLanguage(mod.get("id").getAsString());
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
    }

    public String handle(final String line) {
        server.out.setLength(0);
        String[] words = line.trim().split(" +");
        try {
            if (line.startsWith("/")) {
                command(line.substring(1));
            } else {
                switch (words[0]) {
                    case "op" -> permissionLevel = Integer.parseInt(words[1]);
                    case "kill" -> kill(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 1);
                    case "die" -> respawn();
                    case "gamerule" -> server.world.method_8450().values.put(words[1], Boolean.parseBoolean(words[2]));
                    case "rejoin" -> rejoin();
                    case "key" -> key(Integer.parseInt(words[1]));
                    case "click" -> {
                        client.field_1755.buttons.get(Integer.parseInt(words[1])).press();
                        // Presses the button by its list index, with no mouse position or hit
                        // test.
                        tick();
                    }
                    case "screen" -> screen();
                    case "hud" -> hud();
                    case "status" -> status();
                    default -> server.print("[host] unknown line: " + line);
                }
            }
        } catch (RuntimeException e) {
            server.print("[host] cannot do '" + line + "': " + e);
        }
        return server.out.toString();
    }

    private void command(final String input) {
        try {
            // The permission comes from the last op line, 0 before any, not from the server's
            // operator list as in the game.
            server.print("[result] " + server.dispatcher.execute(input, new CommandSource(player, permissionLevel)));
        } catch (CommandSyntaxException e) {
            server.print("[error] " + e.getMessage());
        }
    }

    private void kill(final String kind, final int level) {
        class_1309 victim = switch (kind) {
            case "villager" -> new class_1646(server.world, level);
            case "wandering_trader" -> new class_3989(server.world);
            case "pillager" -> new class_1543(server.world);
            case "evoker" -> new class_1564(server.world);
            case "illusioner" -> new class_1581(server.world);
            case "witch" -> new class_1640(server.world);
            case "piglin" -> new class_5418(server.world);
            case "piglin_brute" -> new class_5419(server.world);
            case "player" -> new class_3222(server.world, new AdvancementTracker(server));
            case "zombie" -> new class_1309(server.world);
            default -> throw new IllegalArgumentException("unknown kind " + kind);
        };
        victim.x = 2;
        die(victim, player);
    }

    private void die(final class_1309 entity, final class_1297 killer) {
        ServerLivingEntityEvents.AFTER_DEATH.listeners().forEach(listener -> listener.afterDeath(entity, new class_1282(killer)));
    }

    private void respawn() {
        class_3222 old = player;
        die(old, null);
        class_3222 respawned = new class_3222(server.world, tracker);
        old.attachments.forEach((type, value) -> {
            if (type.copyOnDeath()) {
                respawned.attachments.put(type, value);
            }
        });
        old.connected = false;
        respawned.connected = true;
        player = respawned;
        client.field_1724 = respawned;
        server.print("[host] respawned");
        // alive is always false here, while the game passes true when a player respawns after
        // leaving the End.
        ServerPlayerEvents.AFTER_RESPAWN.listeners().forEach(listener -> listener.afterRespawn(old, respawned, false));
    }

    private void rejoin() {
        disconnect();
        JsonObject saved = player.writeAttachments();
        server.print("[host] saved " + saved);
        class_3222 loaded = new class_3222(server.world, tracker);
        loaded.readAttachments(saved);
        join(loaded);
    }

    private void join(final class_3222 joining) {
        player = joining;
        joining.connected = true;
        client.field_1724 = joining;
        server.print("[host] player joined");
        // The packet sender argument is null here, unlike in the game.
        ServerPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(new class_3244(joining), null, server));
    }

    private void disconnect() {
        client.field_1724.connected = false;
        client.method_1507(null);
        ClientPlayConnectionEvents.DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(null, client));
        client.field_1724 = null;
    }

    private void key(final int code) {
        if (client.field_1755 != null) {
            client.field_1755.method_25404(code, 0, 0);
        } else if (code == 290) {
            client.field_1690.field_1842 = !client.field_1690.field_1842;
        } else {
            KeyBindingHelper.KEYS.forEach(binding -> binding.press(code));
        }
        // The game ticks continually, but here one client tick follows each key or click, so tick
        // listeners see a press at once.
        tick();
    }

    private void tick() {
        if (client.field_1755 != null) {
            client.field_1755.method_25393();
        }
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(client));
    }

    private void screen() {
        class_437 screen = client.field_1755;
        if (screen == null) {
            server.print("[screen] none");
            return;
        }
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        print(context);
        for (int i = 0; i < screen.buttons.size(); i++) {
            class_4185 button = screen.buttons.get(i);
            server.print("[button " + i + "] " + button.label.getString() + (button.field_22763 ? "" : " (inactive)")
                    + (button.tooltip == null ? "" : " | " + button.tooltip.text().getString()));
        }
    }

    private void hud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.listeners().forEach(callback -> callback.onHudRender(context, new class_9779()));
        print(context);
    }

    private void print(final class_332 context) {
        context.lines.forEach(line -> server.print("[draw] " + line));
    }

    private void status() {
        player.attachments.forEach((type, value) -> server.print("[status] " + type.identifier() + " = " + value));
        server.print("[status] health " + player.health() + " / " + player.maxHealth());
        player.attributes.forEach((attribute, instance) -> server.print("[status] " + attribute.value().name() + " " + instance.value()));
        player.effects.values().forEach(effect -> server.print("[status] effect " + effect.effect().value().name() + " "
                + effect.duration() / 20 + " s, amplifier " + effect.amplifier()));
        server.print("[status] advancements " + tracker.earned);
    }

    public static void main(final String[] args) throws Exception {
        Host host = new Host();
        System.out.print(host.server.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.print(host.handle(line));
            System.out.flush();
        }
    }
}
