// Stand-in for Minecraft's advancement loader: data/<ns>/advancement/<path>.json from the classpath.
package net.minecraft.server;

import com.google.gson.JsonObject;
import net.minecraft.class_2960;
import net.minecraft.class_8779;

public class AdvancementLoader {
    /**
     * Rereads the JSON on each call, unlike Minecraft's advancements preloaded at reload.
     */
    public class_8779 method_12896(class_2960 id) {
        JsonObject json = MinecraftServer.readJson("data/" + id.namespace() + "/advancement/" + id.path() + ".json");
        return json == null ? null : new class_8779(id, json);
    }
}
