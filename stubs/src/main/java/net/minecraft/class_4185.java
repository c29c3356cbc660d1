// Stand-in for Minecraft's button: label, tooltip, bounds and a press action while active.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    public final class_2561 label;
    private final Consumer<class_4185> onPress;
    public class_7919 tooltip;
    private int x;
    private int y;
    /**
     * Size stays 0 by 0 unless method_46434 is called, unlike Minecraft's builder, which defaults
     * to 150 by 20.
     */
    private int width;
    private int height;
    public boolean field_22763 = true;

    private class_4185(class_2561 label, Consumer<class_4185> onPress) {
        this.label = label;
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 label, Consumer<class_4185> onPress) {
        return new Builder(new class_4185(label, onPress));
    }

    public void press() {
        if (field_22763) {
            onPress.accept(this);
        }
    }

    public void render(class_332 context, class_327 font) {
        context.method_25294(x, y, x + width, y + height, field_22763 ? 0xFF6F6F6F : 0xFF2F2F2F);
        context.method_27534(font, label, x + width / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    public static class Builder {
        private final class_4185 button;

        Builder(class_4185 button) {
            this.button = button;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public Builder method_46436(class_7919 tooltip) {
            button.tooltip = tooltip;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
