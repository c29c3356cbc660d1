/*
 * Registers the two custom payload types and turns each client shop action into a server-side
 * purchase. Every handler first checks the client-sent index against its definition list, then any
 * level cap, then calls spend. Only after a successful spend does it change the stored levels,
 * sync, show a message, play a sound and grant advancements. SoulData holds the per-player balance
 * and levels that all handlers read and write.
 */
package com.galbenia.network;

import com.galbenia.SoulAdvancements;
import com.galbenia.SoulBuff;
import com.galbenia.SoulBuffs;
import com.galbenia.SoulData;
import com.galbenia.SoulUpgrade;
import com.galbenia.SoulUpgrades;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Server-side wiring of custom packets: registers payload types and handles inbound actions. */
public final class ModNetworking {
	private ModNetworking() {
	}

	/**
	 * The sync type is registered for server-to-client and the action type for client-to-server
	 * before the receiver is attached, and every inbound action is passed to handleAction.
	 */
	public static void register() {
		PayloadTypeRegistry.playS2C().register(SoulSyncPayload.TYPE, SoulSyncPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(ShopActionPayload.TYPE, ShopActionPayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(ShopActionPayload.TYPE,
				(payload, context) -> handleAction(context.player(), payload));
	}

	private static void handleAction(class_3222 player, ShopActionPayload payload) {
		// The action number comes straight from the client, so any value other than the three
		// constants falls through to the default and changes nothing.
		switch (payload.action()) {
			case ShopActionPayload.BUY_BUFF -> buyBuff(player, payload.index());
			case ShopActionPayload.UPGRADE_MASTERY -> upgradeMastery(player, payload.index());
			case ShopActionPayload.BUY_UPGRADE -> buyUpgrade(player, payload.index());
			default -> {
				// unknown action: ignore
			}
		}
	}

	private static void buyBuff(class_3222 player, int index) {
		// The index is client input, so out-of-range values, negatives included, are dropped with
		// no message and no charge.
		if (index < 0 || index >= SoulBuffs.ALL.size()) {
			return;
		}
		SoulBuff buff = SoulBuffs.ALL.get(index);
		// Paying comes first, so a failed spend leaves the player without the buff.
		if (!spend(player, buff.cost())) {
			return;
		}
		// Apply the buff at the player's current mastery tier.
		player.method_6092(buff.createInstance(SoulData.getMastery(player, buff)));
		message(player, class_2561.method_43469("message.galbenia.bought", buff.displayName()), class_124.field_1060);
		sound(player, class_3417.field_14709, 1.4F);
		SoulAdvancements.grant(player, "first_buff");
	}

	private static void upgradeMastery(class_3222 player, int index) {
		if (index < 0 || index >= SoulBuffs.ALL.size()) {
			return;
		}
		SoulBuff buff = SoulBuffs.ALL.get(index);
		int mastery = SoulData.getMastery(player, buff);
		// Mastery tops out at MAX_MASTERY, the cap shown in the level-up message; the cost is
		// looked up for the current level before it is raised.
		if (mastery >= SoulBuff.MAX_MASTERY) {
			message(player, class_2561.method_43471("message.galbenia.max_level"), class_124.field_1061);
			return;
		}
		// The step is priced at the current level, so at mastery 2 this charges masteryCost(2) and
		// then stores 3.
		if (!spend(player, buff.masteryCost(mastery))) {
			return;
		}
		// Sync follows the write, so the client sees both the lower balance and the new level.
		SoulData.setMastery(player, buff, mastery + 1);
		SoulData.sync(player);
		message(player,
				class_2561.method_43469("message.galbenia.mastery_up", buff.displayName(), mastery + 1,
						SoulBuff.MAX_MASTERY),
				class_124.field_1065);
		sound(player, class_3417.field_15119, 1.0F);
		SoulAdvancements.grant(player, "buff_mastery");
	}

	private static void buyUpgrade(class_3222 player, int index) {
		if (index < 0 || index >= SoulUpgrades.ALL.size()) {
			return;
		}
		SoulUpgrade upgrade = SoulUpgrades.ALL.get(index);
		int level = SoulData.getUpgradeLevel(player, upgrade);
		// At the cap the player is told so and nothing is charged.
		if (level >= upgrade.maxLevel()) {
			message(player, class_2561.method_43471("message.galbenia.max_level"), class_124.field_1061);
			return;
		}
		// At level 0 the first purchase costs costFor(0) and stores level 1.
		if (!spend(player, upgrade.costFor(level))) {
			return;
		}
		int newLevel = level + 1;
		SoulData.setUpgradeLevel(player, upgrade, newLevel);
		// apply is given the new total level, not the size of the step.
		upgrade.apply(player, newLevel);
		if (upgrade.id().equals("vitality")) {
			// Heal by the amount just added.
			player.method_6025((float) upgrade.amountPerLevel());
		}
		SoulData.sync(player);
		message(player,
				class_2561.method_43469("message.galbenia.upgrade_bought", upgrade.displayName(), newLevel,
						upgrade.maxLevel()),
				class_124.field_1065);
		sound(player, class_3417.field_14709, 0.8F);
		SoulAdvancements.grant(player, "first_upgrade");
		if (newLevel >= upgrade.maxLevel()) {
			SoulAdvancements.grant(player, "max_upgrade");
		}
		// Scans every upgrade, including the one just bought, and stops at the first one below its
		// cap.
		boolean allMaxed = true;
		for (SoulUpgrade u : SoulUpgrades.ALL) {
			if (SoulData.getUpgradeLevel(player, u) < u.maxLevel()) {
				allMaxed = false;
				break;
			}
		}
		if (allMaxed) {
			SoulAdvancements.grant(player, "master_of_souls");
		}
	}

	/** Deducts a cost; returns false (with a message) if the player is short. */
	private static boolean spend(class_3222 player, int cost) {
		// A cost equal to the balance succeeds and leaves 0; for example, 10 souls against a cost
		// of 10.
		int souls = SoulData.get(player);
		if (souls < cost) {
			message(player, class_2561.method_43471("message.galbenia.not_enough"), class_124.field_1061);
			// On failure the balance is re-sent so the client's shown count matches the server's.
			SoulData.sync(player);
			return false;
		}
		SoulData.set(player, souls - cost);
		return true;
	}

	/**
	 * Shows the text, recolored, to this one player.
	 */
	private static void message(class_3222 player, class_2561 text, class_124 color) {
		// action bar
		player.method_7353(text.method_27661().method_27692(color), true);
	}

	private static void sound(class_3222 player, class_3414 sound, float pitch) {
		// Plays at the player's block position with a fixed volume of 0.6, and the caller picks
		// the pitch.
		player.method_37908().method_8396(null, player.method_24515(), sound, class_3419.field_15248, 0.6F, pitch);
	}
}
