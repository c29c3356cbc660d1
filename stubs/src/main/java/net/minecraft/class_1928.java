// Stand-in for Minecraft's game rules.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final String field_19389 = "keepInventory";
    public final Map<String, Boolean> values = new HashMap<>();

    public boolean method_8355(String key) {
        // Any rule not set in values reads false here, whatever Minecraft's own default for that
        // rule is.
        return values.getOrDefault(key, false);
    }
}
