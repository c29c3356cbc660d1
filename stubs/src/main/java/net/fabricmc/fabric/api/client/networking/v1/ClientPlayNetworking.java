// Stand-in for Fabric API's client networking over the host's loopback.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        PayloadTypeRegistry.playS2C().receivers.put(type.id(), (payload, context) -> handler.receive((T) payload, (Context) context));
    }

    public static void send(class_8710 payload) {
        // Hands the payload straight to the server receiver on the calling thread, unlike Fabric,
        // which sends it over the connection.
        PayloadTypeRegistry.playC2S().deliver(payload, new ServerPlayNetworking.Context(class_310.method_1551().field_1724));
    }
}
