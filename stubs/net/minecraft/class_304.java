// Stand-in for Minecraft's KeyBinding (intermediary class_304): its pressed state and queued presses.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private boolean pressed;
    private int timesPressed;

    /**
     * The key code and category are dropped, so only press and method_23481 change this binding.
     */
    public class_304(String translationKey, int code, class_11900 category) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public void press() {
        pressed = true;
        timesPressed++;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
