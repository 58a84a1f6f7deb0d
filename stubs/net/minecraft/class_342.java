// Stand-in for Minecraft's TextFieldWidget (intermediary class_342).
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int width, int height, class_2561 text) {
        super(0, 0, width, height, text);
        this.textRenderer = textRenderer;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        onChanged();
    }

    public String method_1882() {
        return text;
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
            onChanged();
        }
    }

    private void onChanged() {
        if (changedListener != null) {
            changedListener.accept(text);
        }
    }

    @Override
    public boolean method_25400(class_11905 input) {
        if (!method_25370()) {
            return false;
        }
        // Typed text always goes at the end; Minecraft's field has a cursor and a selection and
        // also filters characters.
        if (text.length() + Character.charCount(input.codepoint()) <= maxLength) {
            text = text + Character.toString(input.codepoint());
            onChanged();
        }
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Only backspace (key 259) is handled, and it deletes just the last code point.
        if (!method_25370() || input.key() != 259) {
            return false;
        }
        if (!text.isEmpty()) {
            text = text.substring(0, text.offsetByCodePoints(text.length(), -1));
            onChanged();
        }
        return true;
    }
}
