/*
 * Awards a Soul Harvest advancement by completing its "impossible" criterion. Nothing happens if
 * the player has no server or no advancement has that id.
 */
package com.galbenia;

import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/** Grants Soul Harvest advancements by id. */
public final class SoulAdvancements {

    private SoulAdvancements() {
    }

    public static void grant(final class_3222 player, final String path) {
        final MinecraftServer server = player.method_5682();
        if (server == null) {
            return;
        }
        // The path gets the galbenia namespace, so "first_soul" looks up galbenia:first_soul.
        final class_8779 advancement =
                server.method_3851().method_12896(GalbeNia.id(path));
        if (advancement != null) {
            player.method_14236().method_12878(advancement, "impossible");
        }
    }
}
