// Stand-in for Minecraft's key binding: counts presses of its key.
package net.minecraft;

public class class_304 {
    private final int code;
    private int presses;

    public class_304(String key, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public boolean method_1417(int keyCode, int scanCode) {
        // Ignores scanCode, unlike Minecraft, which compares it when the key code is unknown.
        return keyCode == code;
    }

    public void press(int keyCode) {
        if (keyCode == code) {
            presses++;
        }
    }
}
