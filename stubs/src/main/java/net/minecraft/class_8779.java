// Stand-in for Minecraft's advancement entry.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_8779(class_2960 id, JsonObject json) {
}
