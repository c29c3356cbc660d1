// Stand-in for Fabric API's server networking over the host's loopback.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        PayloadTypeRegistry.playC2S().receivers.put(type.id(), (payload, context) -> handler.receive((T) payload, (Context) context));
    }

    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        return player.connected && PayloadTypeRegistry.playS2C().receivers.containsKey(type.id());
    }

    public static void send(class_3222 player, class_8710 payload) {
        // Ignores the player and delivers at once to the single client instance, unlike Fabric,
        // which sends to that player's connection.
        PayloadTypeRegistry.playS2C().deliver(payload, new ClientPlayNetworking.Context(class_310.method_1551()));
    }
}
