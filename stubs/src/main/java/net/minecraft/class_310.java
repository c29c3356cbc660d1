// Stand-in for Minecraft's game client: player, open screen, options and text renderer.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_3222 field_1724;
    public class_437 field_1755;
    public final Options field_1690 = new Options();
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            // Every screen gets a fixed width of 427, where Minecraft uses the window's scaled
            // size.
            screen.init(this, 427);
        }
    }

    public static class Options {
        public boolean field_1842;
    }
}
