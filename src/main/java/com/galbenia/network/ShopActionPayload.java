package com.galbenia.network;

import com.galbenia.GalbeNia;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Sent when the player acts in the shop. Only the action type and a
 * definition index travel over the wire — never an amount of cost — so the
 * prices stay server-authoritative.
 */
public record ShopActionPayload(int action, int index) implements class_8710 {
	/**
	 * These codes are the wire values for actions; changing one breaks clients that still send the
	 * old number.
	 */
	public static final int BUY_BUFF = 0;
	public static final int UPGRADE_MASTERY = 1;
	public static final int BUY_UPGRADE = 2;

	public static final class_8710.class_9154<ShopActionPayload> TYPE =
			new class_8710.class_9154<>(GalbeNia.id("shop_action"));

	/**
	 * Both fields are encoded in the same order as the record components, action first and then
	 * index.
	 */
	public static final class_9139<class_9129, ShopActionPayload> CODEC = class_9139.method_56435(
			class_9135.field_48550, ShopActionPayload::action,
			class_9135.field_48550, ShopActionPayload::index,
			ShopActionPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
