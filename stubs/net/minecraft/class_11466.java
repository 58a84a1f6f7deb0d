// Stand-in for Minecraft's ItemStackWidget (intermediary class_11466).
package net.minecraft;

public class class_11466 extends class_339 {
    private final class_310 client;
    private final class_1799 stack;
    private final boolean drawOverlay;
    private final boolean hasTooltip;

    public class_11466(class_310 client, int x, int y, int width, int height, class_2561 message, class_1799 stack, boolean drawOverlay, boolean hasTooltip) {
        super(x, y, width, height, message);
        this.client = client;
        this.stack = stack;
        this.drawOverlay = drawOverlay;
        this.hasTooltip = hasTooltip;
    }

    public class_1799 getStack() {
        return stack;
    }

    /**
     * This draws nothing in the stub, while Minecraft's widget renders the item stack.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
    }

    @Override
    public String toString() {
        return "ItemStackWidget " + getStack().method_7909();
    }
}
