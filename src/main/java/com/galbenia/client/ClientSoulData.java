package com.galbenia.client;

import com.galbenia.network.SoulSyncPayload;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Client-side mirror of the player's soul state, updated from {@link SoulSyncPayload}. */
@Environment(EnvType.CLIENT)
public final class ClientSoulData {
    public static int souls = 0;
    public static List<Integer> buffMastery = List.of();
    public static List<Integer> upgrades = List.of();
    /** Bumped on every sync so the screen can refresh its buttons live. */
    public static int version = 0;

    /** Last change in the souls total, shown briefly as a floating "+N/-N" popup. */
    public static int lastDelta = 0;
    public static long lastChangeTime = 0L;

    private static boolean initialized = false;

    private ClientSoulData() {}

    public static void update(SoulSyncPayload payload) {
        // The first sync after a reset only seeds the total, so joining a world does not pop up
        // "+N" for the whole balance.
        if (initialized && payload.souls() != souls) {
            lastDelta = payload.souls() - souls;
            lastChangeTime = System.currentTimeMillis();
        }
        souls = payload.souls();
        buffMastery = payload.buffMastery();
        upgrades = payload.upgrades();
        initialized = true;
        version++;
    }

    public static void reset() {
        souls = 0;
        buffMastery = List.of();
        upgrades = List.of();
        lastDelta = 0;
        initialized = false;
        version++;
    }

    /**
     * Indexes past the synced list read as mastery 0, so the screen works before the first sync
     * arrives.
     */
    public static int masteryOf(int buffIndex) {
        return buffIndex < buffMastery.size() ? buffMastery.get(buffIndex) : 0;
    }

    /**
     * Missing entries count as level 0, matching masteryOf.
     */
    public static int upgradeLevelOf(int upgradeIndex) {
        return upgradeIndex < upgrades.size() ? upgrades.get(upgradeIndex) : 0;
    }
}
