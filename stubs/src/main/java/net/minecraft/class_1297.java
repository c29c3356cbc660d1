// Stand-in for Minecraft's entity: world, position and Fabric attachments.
package net.minecraft;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class class_1297 {
    private final class_1937 world;
    public double x;
    public double y = 64;
    public double z;
    public final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrElse(AttachmentType<A> type, A fallback) {
        return attachments.containsKey(type) ? (A) attachments.get(type) : fallback;
    }

    /**
     * Stores null as a value and returns nothing, unlike Fabric, where null removes the attachment
     * and the previous value is returned.
     */
    public <A> void setAttached(AttachmentType<A> type, A value) {
        attachments.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public JsonObject writeAttachments() {
        JsonObject json = new JsonObject();
        attachments.forEach((type, value) -> {
            if (type.persistenceCodec() != null) {
                json.add(type.identifier().toString(), ((Codec<Object>) type.persistenceCodec()).encode().apply(value));
            }
        });
        return json;
    }

    public void readAttachments(JsonObject json) {
        for (AttachmentType<?> type : AttachmentRegistry.ALL) {
            if (json.has(type.identifier().toString())) {
                attachments.put(type, type.persistenceCodec().decode().apply(json.get(type.identifier().toString())));
            }
        }
    }
}
