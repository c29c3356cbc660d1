// Stand-in for Minecraft's draw context: writes each draw as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        lines.add(String.format("border %d,%d size %dx%d #%08X", x, y, width, height, color));
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean found = getClass().getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
        lines.add(String.format("texture %s at %d,%d size %dx%d %s", texture, x, y, width, height, found ? "found" : "missing"));
    }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        // Ignores shadow and returns nothing, where Minecraft's version returns the x after the
        // drawn text.
        lines.add(String.format("text \"%s\" at %d,%d #%08X", text, x, y, color));
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        lines.add(String.format("centred text \"%s\" at %d,%d #%08X", text.getString(), centerX, y, color));
    }
}
