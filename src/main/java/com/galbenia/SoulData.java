package com.galbenia;

import com.mojang.serialization.Codec;
import com.galbenia.network.SoulSyncPayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

/**
 * Per-player Soul Harvest state that is kept across death: the soul balance,
 * the upgrade levels and the buff mastery levels, each stored as its own
 * persistent attachment.
 *
 * <p>{@link #sync} sends the current state to the client via
 * {@link SoulSyncPayload}.
 */
public final class SoulData {

    /**
     * copyOnDeath keeps the value on the respawned player. The death penalty reduces it
     * separately.
     */
    private static final AttachmentType<Integer> SOULS = AttachmentRegistry
            .<Integer>builder()
            .persistent(Codec.INT)
            .copyOnDeath()
            .initializer(() -> 0)
            .buildAndRegister(GalbeNia.id("souls"));

    private static final AttachmentType<Map<String, Integer>> UPGRADES = AttachmentRegistry
            .<Map<String, Integer>>builder()
            .persistent(Codec.unboundedMap(Codec.STRING, Codec.INT))
            .copyOnDeath()
            .initializer(HashMap::new)
            .buildAndRegister(GalbeNia.id("upgrades"));

    private static final AttachmentType<Map<String, Integer>> MASTERY = AttachmentRegistry
            .<Map<String, Integer>>builder()
            .persistent(Codec.unboundedMap(Codec.STRING, Codec.INT))
            .copyOnDeath()
            .initializer(HashMap::new)
            .buildAndRegister(GalbeNia.id("buff_mastery"));

    private SoulData() {
    }

    /** Force-loads the class so the attachment types exist during mod init. */
    public static void init() {
    }

    /**
     * Returns 0 when nothing is attached.
     */
    public static int get(final class_3222 player) {
        return player.getAttachedOrElse(SOULS, 0);
    }

    /** Sets the balance (never below zero) without syncing it to the client. */
    public static void setSilently(final class_3222 player, final int amount) {
        // Negative amounts are stored as 0.
        player.setAttached(SOULS, Math.max(0, amount));
    }

    public static void set(final class_3222 player, final int amount) {
        setSilently(player, amount);
        sync(player);
    }

    public static void add(final class_3222 player, final int amount) {
        // Adds in long so that a large balance plus amount cannot wrap around. The sum is then
        // capped at Integer.MAX_VALUE.
        final long sum = (long) get(player) + amount;
        set(player, (int) Math.min(sum, Integer.MAX_VALUE));
    }

    public static int getUpgradeLevel(final class_3222 player, final SoulUpgrade upgrade) {
        // An upgrade that was never bought reads as level 0.
        return player.getAttachedOrElse(UPGRADES, Map.<String, Integer>of()).getOrDefault(upgrade.id(), 0);
    }

    public static void setUpgradeLevel(final class_3222 player, final SoulUpgrade upgrade, final int level) {
        // The attached map is copied and replaced rather than edited in place, so setAttached sees
        // a new value. The fallback Map.of() is immutable and cannot be written to.
        final Map<String, Integer> copy = new HashMap<>(player.getAttachedOrElse(UPGRADES, Map.<String, Integer>of()));
        copy.put(upgrade.id(), level);
        player.setAttached(UPGRADES, copy);
    }

    /** Re-applies all upgrade modifiers (after join and respawn). */
    public static void applyUpgrades(final class_3222 player) {
        for (final SoulUpgrade upgrade : SoulUpgrades.ALL) {
            upgrade.apply(player, getUpgradeLevel(player, upgrade));
        }
    }

    public static int getMastery(final class_3222 player, final SoulBuff buff) {
        return player.getAttachedOrElse(MASTERY, Map.<String, Integer>of()).getOrDefault(buff.id(), 0);
    }

    public static void setMastery(final class_3222 player, final SoulBuff buff, final int level) {
        // Uses the same copy-and-replace rule as setUpgradeLevel.
        final Map<String, Integer> copy = new HashMap<>(player.getAttachedOrElse(MASTERY, Map.<String, Integer>of()));
        copy.put(buff.id(), level);
        player.setAttached(MASTERY, copy);
    }

    /** Operator reset: back to zero souls with no upgrades and no mastery. */
    public static void resetAll(final class_3222 player) {
        player.setAttached(SOULS, 0);
        player.setAttached(UPGRADES, new HashMap<>());
        player.setAttached(MASTERY, new HashMap<>());
        applyUpgrades(player);
        sync(player);
    }

    /** Pushes the current state to the client. */
    public static void sync(final class_3222 player) {
        // Skips clients that cannot receive the payload.
        if (!ServerPlayNetworking.canSend(player, SoulSyncPayload.TYPE)) {
            return;
        }
        // Both lists are positional, following the order of SoulBuffs.ALL and SoulUpgrades.ALL,
        // and they carry no ids.
        final List<Integer> mastery = new ArrayList<>();
        for (final SoulBuff buff : SoulBuffs.ALL) {
            mastery.add(getMastery(player, buff));
        }
        final List<Integer> upgrades = new ArrayList<>();
        for (final SoulUpgrade upgrade : SoulUpgrades.ALL) {
            upgrades.add(getUpgradeLevel(player, upgrade));
        }
        ServerPlayNetworking.send(player, new SoulSyncPayload(get(player), mastery, upgrades));
    }
}
