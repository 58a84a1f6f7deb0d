// Stand-in for Minecraft's TextWidget (intermediary class_7842).
package net.minecraft;

public class class_7842 extends class_339 {
    private final class_327 textRenderer;

    public class_7842(int width, int height, class_2561 message, class_327 textRenderer) {
        super(0, 0, width, height, message);
        this.textRenderer = textRenderer;
        this.active = false;
    }

    public class_7842(class_2561 message, class_327 textRenderer) {
        this(textRenderer.method_1727(message.getString()), textRenderer.field_2000, message, textRenderer);
    }

    /**
     * Draws nothing, unlike Minecraft, which renders the message text.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
    }
}
