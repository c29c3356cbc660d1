// Stand-in for Minecraft's command source: the player running a command and its permission level.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class CommandSource {
    private final class_3222 player;
    private final int level;

    public CommandSource(class_3222 player, int level) {
        this.player = player;
        this.level = level;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        return player;
    }

    /**
     * Ignores broadcastToOps; Minecraft also sends such feedback to operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        player.method_43496(feedback.get());
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }
}
