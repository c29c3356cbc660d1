package com.galbenia.client;

import com.galbenia.GalbeNia;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Draws the persistent soul counter in the top-left corner — a soul icon
 * plus the total on a dark backdrop.
 * When the total changes, it flashes aqua on a gain or red on a loss and shows
 * a floating "+N"/"-N" popup that fades out and drifts upward.
 */
@Environment(EnvType.CLIENT)
public final class SoulHud {

    private static final class_2960 ICON =
            GalbeNia.id("textures/gui/soul.png");

    private static final long ANIMATION_MS = 1500L;

    private SoulHud() {}

    public static void register() {
        HudRenderCallback.EVENT.register(SoulHud::render);
    }

    private static void render(class_332 graphics, class_9779 deltaTracker) {
        class_310 mc = class_310.method_1551();
        // Skipped with no player or while the HUD is hidden.
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;
        // The shop screen already shows the total; avoid drawing both at once.
        if (mc.field_1755 instanceof SoulShopScreen) return;

        class_327 font = mc.field_1772;

        String text = Integer.toString(ClientSoulData.souls);
        // Before any change lastChangeTime is 0, so age is huge and nothing animates.
        long age = System.currentTimeMillis() - ClientSoulData.lastChangeTime;
        boolean animating = ClientSoulData.lastDelta != 0 && age < ANIMATION_MS;
        boolean gain = ClientSoulData.lastDelta > 0;

        int x = 8;
        int y = 8;
        int iconSize = 12;
        int padding = 3;
        // Width is the padding, the icon, a 4px gap, the text and the padding again, so the box
        // grows with the digit count.
        int boxWidth = padding + iconSize + 4 + font.method_1727(text) + padding;

        // Border tints aqua on a gain, red on a loss, briefly after a change.
        int border = animating && age < 600
                ? (gain ? 0xFF55FFFF : 0xFFFF5555)
                : 0xFF1F7F8C;
        graphics.method_25294(x - padding, y - padding, x + boxWidth, y + iconSize + padding, 0x80000000);
        graphics.method_49601(x - padding, y - padding, boxWidth + padding, iconSize + padding * 2, border);

        graphics.method_25290(ICON, x, y, 0, 0, iconSize, iconSize, iconSize, iconSize);

        int textColor = animating && age < 600
                ? (gain ? 0x55FFFF : 0xFF5555)
                : 0xFFFFFF;
        graphics.method_51433(font, text, x + iconSize + 4, y + 2, textColor, true);

        // Floating "+N" / "-N" popup that drifts up and fades out.
        if (animating) {
            // t runs from 0 to 1 over the animation. At 750 ms, t = 0.5, alpha is 127 and the
            // popup has risen 4px.
            float t = age / (float) ANIMATION_MS;
            int alpha = (int) (255 * (1 - t));
            // Near-zero alpha is skipped; the text renderer can draw very low alpha values as
            // fully opaque.
            if (alpha > 8) {
                // Negative deltas already carry their "-" sign, so only gains get an explicit "+".
                String popup = (gain ? "+" : "") + ClientSoulData.lastDelta;
                float rise = 8 * t;
                int rgb = gain ? 0x55FFFF : 0xFF5555;
                graphics.method_51433(font, popup, x + boxWidth + 4, y + 2 - (int) rise,
                        (alpha << 24) | rgb, true);
            }
        }
    }
}
