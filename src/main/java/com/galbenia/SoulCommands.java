/*
 * Registers the /souls command tree. The bare command reports the caller's soul balance. The add
 * and reset branches pass a requires check at level 2 and change only the caller's own data
 * through SoulData.
 */
package com.galbenia;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** {@code /souls} lets any player check their balance; operators can add
 * souls to themselves or reset their own progress. */
public final class SoulCommands {

    private SoulCommands() {
    }

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher
                .register(class_2170.method_9247("souls")
                        .executes(ctx -> {
                            // Every branch resolves the executing player from the source and acts
                            // on that player; there is no target argument.
                            final class_3222 player = ctx.getSource().method_9207();
                            final int souls = SoulData.get(player);
                            ctx.getSource().method_9226(() -> class_2561.method_43469(
                                    "message.galbenia.balance", souls), false);
                            return souls;
                        })
                        .then(class_2170.method_9247("add")
                                .requires(source -> source.method_9259(2))
                                .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1, 100000))
                                        .executes(ctx -> {
                                            final class_3222 player = ctx.getSource().method_9207();
                                            final int amount = IntegerArgumentType.getInteger(ctx, "amount");
                                            SoulData.add(player, amount);
                                            // The total is read back after the add because
                                            // SoulData.add clamps at Integer.MAX_VALUE, so the
                                            // total can be less than the old balance plus amount.
                                            final int total = SoulData.get(player);
                                            ctx.getSource().method_9226(() -> class_2561.method_43469(
                                                    "message.galbenia.added", amount, total), false);
                                            return total;
                                        })))
                        .then(class_2170.method_9247("reset")
                                .requires(source -> source.method_9259(2))
                                .executes(ctx -> {
                                    final class_3222 player = ctx.getSource().method_9207();
                                    // resetAll zeroes souls and clears upgrades and mastery. It
                                    // then re-applies upgrades, which strips the attribute
                                    // modifiers, and syncs the client.
                                    SoulData.resetAll(player);
                                    ctx.getSource().method_9226(() -> class_2561.method_43471(
                                            "message.galbenia.reset"), false);
                                    // Returns a constant 1 as the result, since the balance after
                                    // a reset is always 0.
                                    return 1;
                                }))));
    }
}
