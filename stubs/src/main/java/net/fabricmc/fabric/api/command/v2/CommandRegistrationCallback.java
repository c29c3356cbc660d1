// Stand-in for Fabric API's command registration callback.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.CommandSource;

public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>();

    /**
     * Registry access and environment are plain Object here, unlike Fabric's typed parameters.
     */
    void register(CommandDispatcher<CommandSource> dispatcher, Object registryAccess, Object environment);
}
