// Stand-in for Minecraft's advancement tracker: grants once, through a criterion the file defines.
package net.minecraft.server;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_8779;

public class AdvancementTracker {
    private final MinecraftServer server;
    public final Set<class_2960> earned = new LinkedHashSet<>();

    public AdvancementTracker(MinecraftServer server) {
        this.server = server;
    }

    /**
     * One defined criterion completes the advancement here; Minecraft waits until all its
     * requirements are met.
     */
    public boolean method_12878(class_8779 advancement, String criterion) {
        if (!advancement.json().getAsJsonObject("criteria").has(criterion) || !earned.add(advancement.id())) {
            return false;
        }
        String title = advancement.json().getAsJsonObject("display").getAsJsonObject("title").get("translate").getAsString();
        server.print("[advancement] " + class_2561.method_43471(title).getString());
        return true;
    }
}
