/*
 * Carries a player's soul balance and two lists of levels from the server to the client. CODEC
 * writes the balance and then each list through INT_LIST, and reads them back in that same order
 * into the record constructor.
 */
package com.galbenia.network;

import com.galbenia.GalbeNia;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/** Sent from the server to the client with the soul count, buff mastery levels and upgrade levels. */
public record SoulSyncPayload(int souls, List<Integer> buffMastery, List<Integer> upgrades)
		implements class_8710 {
	public static final class_8710.class_9154<SoulSyncPayload> TYPE =
			new class_8710.class_9154<>(GalbeNia.id("soul_sync"));

	/**
	 * Builds a list codec from the same integer codec used for souls, so each list is sent as its
	 * length followed by its values.
	 */
	private static final class_9139<ByteBuf, List<Integer>> INT_LIST =
			class_9135.field_48550.method_56433(class_9135.method_56363());

	public static final class_9139<class_9129, SoulSyncPayload> CODEC = class_9139.method_56436(
			class_9135.field_48550, SoulSyncPayload::souls,
			INT_LIST, SoulSyncPayload::buffMastery,
			INT_LIST, SoulSyncPayload::upgrades,
			SoulSyncPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
