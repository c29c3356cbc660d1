package com.galbenia;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1928;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Wires the server-side event callbacks together. */
public final class SoulEvents {

    private SoulEvents() {
    }

    public static void register() {
        // On any death: a dying player pays the death penalty, and a player
        // who made the kill gains souls for the victim.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            // The penalty runs for a dying player before the killer is checked, so it applies even
            // when there is no killing player.
            if (entity instanceof class_3222 dead) {
                applyDeathPenalty(dead);
            }

            final class_1297 attacker = source.method_5529();
            if (!(attacker instanceof class_3222 player)) {
                return;
            }

            final int amount = SoulValues.forVictim(entity, player);
            if (amount <= 0) {
                return;
            }

            SoulData.add(player, amount);
            SoulAdvancements.grant(player, "first_soul");
            // Checked on every kill once the balance reaches 50, so the grant call repeats.
            if (SoulData.get(player) >= 50) {
                SoulAdvancements.grant(player, "soul_collector");
            }

            // Feedback: action bar message, soul particles above the victim
            // and a sound at its position.
            player.method_7353(
                    class_2561.method_43469("message.galbenia.gained", amount)
                            .method_27692(class_124.field_1075),
                    true);
            // Particles and sound are produced only in a server level.
            if (entity.method_37908() instanceof class_3218 serverLevel) {
                serverLevel.method_14199(class_2398.field_23114,
                        entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                        15, 0.3, 0.5, 0.3, 0.05);
                serverLevel.method_8396(null, entity.method_24515(),
                        class_3417.field_14627, class_3419.field_15248, 0.8f, 0.6f);
            }
        });

        // Reapply permanent upgrades and sync the client on join and respawn.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            final class_3222 player = handler.method_32311();
            SoulData.applyUpgrades(player);
            SoulData.sync(player);
        });
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // applyUpgrades runs again because the respawned player's attribute modifiers must be
            // rebuilt from the copied levels.
            SoulData.applyUpgrades(newPlayer);
            SoulData.sync(newPlayer);
        });
    }

    /**
     * A dying player loses a quarter of their souls unless keepInventory is
     * on. Bought upgrades and mastery are preserved.
     */
    private static void applyDeathPenalty(final class_3222 dead) {
        // With keepInventory on and the constant false, nothing is lost.
        if (!SoulValues.LOSE_SOULS_WITH_KEEP_INVENTORY
                && dead.method_37908().method_8450().method_8355(class_1928.field_19389)) {
            return;
        }
        final int souls = SoulData.get(dead);
        // Uses long math so that souls * 25 cannot overflow. Example: 10 souls lose 2, and 3 souls
        // lose 0, so no penalty is applied.
        final int lost = (int) ((long) souls * SoulValues.DEATH_LOSS_PERCENT / 100);
        if (lost <= 0) {
            return;
        }
        // Silent because AFTER_RESPAWN syncs the new state afterwards.
        SoulData.setSilently(dead, souls - lost);
        dead.method_43496(class_2561.method_43469("message.galbenia.death_loss", lost)
                .method_27692(class_124.field_1062));
        SoulAdvancements.grant(dead, "costly_death");
    }
}
