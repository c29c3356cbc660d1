// Stand-in for Minecraft's screen: keeps its buttons and draws them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    public int field_22789;
    protected class_327 field_22793;
    private class_310 client;
    public final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public void init(class_310 client, int width) {
        this.client = client;
        this.field_22789 = width;
        this.field_22793 = client.field_1772;
        method_41843();
    }

    protected abstract void method_25426();

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    protected void method_41843() {
        buttons.clear();
        method_25426();
    }

    public void method_25393() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        buttons.forEach(button -> button.render(context, field_22793));
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Always false here, unlike Minecraft, which closes the screen on Escape when method_25421
        // allows it.
        return false;
    }

    public void method_25419() {
        client.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }
}
