// Stand-in for Minecraft's Screen (intermediary class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364 {
    private final class_2561 title;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 method_25440() {
        return title;
    }

    protected void method_25426() {
    }

    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = new class_327();
        method_25395(null);
        children.clear();
        method_25426();
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T drawableElement) {
        children.add(drawableElement);
        return drawableElement;
    }

    public List<class_364> method_25396() {
        return children;
    }

    public void method_25395(class_364 focused) {
        if (this.focused != null) {
            this.focused.method_25365(false);
        }
        this.focused = focused;
        if (focused != null) {
            focused.method_25365(true);
        }
    }

    @Override
    public boolean method_25400(class_11905 input) {
        return focused != null && focused.method_25400(input);
    }

    /**
     * Only forwards to the focused child; Minecraft's Screen also closes on Escape and moves focus
     * with Tab.
     */
    @Override
    public boolean method_25404(class_11908 input) {
        return focused != null && focused.method_25404(input);
    }
}
