// Stand-in for Minecraft's mutable text: translated through the lang file, with appended parts.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_5250 implements class_2561 {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String content;
    private final boolean translate;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String content, boolean translate, Object... args) {
        this.content = content;
        this.translate = translate;
        this.args = args;
    }

    public static void loadLanguage(String namespace) {
        JsonObject json = MinecraftServer.readJson("assets/" + namespace + "/lang/en_us.json");
        if (json != null) {
            json.entrySet().forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
        }
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(content, translate, args);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Ignores the formatting, unlike Minecraft, which applies it to the text's style.
        return this;
    }

    public class_5250 method_27693(String literal) {
        return method_10852(class_2561.method_43470(literal));
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        String text = content;
        if (translate && LANGUAGE.containsKey(content)) {
            text = String.format(LANGUAGE.get(content), Arrays.stream(args)
                    .map(arg -> arg instanceof class_2561 inner ? inner.getString() : String.valueOf(arg)).toArray());
        }
        StringBuilder builder = new StringBuilder(text);
        siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }
}
