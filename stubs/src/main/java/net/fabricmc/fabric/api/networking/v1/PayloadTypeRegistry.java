// Stand-in for Fabric API's payload types: per direction, a codec and the other side's receiver by id.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();
    private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
    private final Map<class_2960, Object> codecs = new HashMap<>();
    public final Map<class_2960, BiConsumer<Object, Object>> receivers = new HashMap<>();

    public static PayloadTypeRegistry playS2C() {
        return S2C;
    }

    public static PayloadTypeRegistry playC2S() {
        return C2S;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec) {
        // Registering an id again silently replaces its codec here, unlike Fabric, which rejects a
        // duplicate registration.
        codecs.put(type.id(), codec);
    }

    @SuppressWarnings("unchecked")
    public void deliver(class_8710 payload, Object context) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) codecs.get(payload.method_56479().id());
        class_9129 buffer = new class_9129();
        codec.encoder().accept(buffer, payload);
        BiConsumer<Object, Object> receiver = receivers.get(payload.method_56479().id());
        if (receiver != null) {
            receiver.accept(codec.decoder().apply(buffer), context);
        }
    }
}
