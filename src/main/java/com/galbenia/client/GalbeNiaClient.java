/*
 * Sets up the client once at startup: registers the open key, forwards every incoming
 * SoulSyncPayload to ClientSoulData, installs SoulHud, checks the key at the end of each client
 * tick, and clears the mirrored soul state on disconnect so a later connection starts from zero
 * souls.
 */
package com.galbenia.client;

import com.galbenia.network.SoulSyncPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/** Client entrypoint: keybinding, networking, and the in-game HUD. */
@Environment(EnvType.CLIENT)
public class GalbeNiaClient implements ClientModInitializer {

    /**
     * Static so SoulShopScreen can close on the same binding; it is assigned only in
     * onInitializeClient.
     */
    public static class_304 OPEN_KEY;

    @Override
    public void onInitializeClient() {
        OPEN_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.galbenia.open",
                class_3675.class_307.field_1668, // keyboard
                75, // K
                "key.categories.galbenia"
        ));

        ClientPlayNetworking.registerGlobalReceiver(SoulSyncPayload.TYPE, (payload, context) ->
                ClientSoulData.update(payload)
        );

        SoulHud.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Draining presses in a loop consumes every queued press this tick; presses made with
            // no field_1724 or while another screen is open are consumed and dropped.
            while (OPEN_KEY.method_1436()) {
                if (client.field_1724 != null && client.field_1755 == null) {
                    client.method_1507(new SoulShopScreen());
                }
            }
        });

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ClientSoulData.reset());
    }
}
