// Stand-in for Minecraft's living entity: health, attributes and status effects.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public final Map<class_6880<class_1320>, class_1324> attributes = new LinkedHashMap<>();
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private float health;

    public class_1309(class_1937 world) {
        super(world);
        class_5134.ALL.forEach(attribute -> attributes.put(attribute, new class_1324(attribute.value().base())));
        health = maxHealth();
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public void method_6092(class_1293 effect) {
        // Overwrites any effect of the same kind and returns nothing, unlike Minecraft, which
        // merges it with the current one and returns a boolean.
        effects.put(effect.effect().value(), effect);
        method_37908().server.print("[effect] " + effect.effect().value().name() + " " + effect.duration() / 20
                + " s, amplifier " + effect.amplifier());
    }

    public void method_6025(float amount) {
        health = Math.min(maxHealth(), health() + amount);
    }

    public float health() {
        return Math.min(health, maxHealth());
    }

    public float maxHealth() {
        return (float) attributes.get(class_5134.field_23716).value();
    }
}
