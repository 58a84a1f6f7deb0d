// Stand-in for Minecraft's ClickableWidget (intermediary class_339).
package net.minecraft;

import java.time.Duration;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_339 implements class_4068, class_364, class_8021, class_6379, class_8083 {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected class_2561 message;
    protected float alpha = 1.0f;
    public boolean active = true;
    public boolean visible = true;
    protected boolean focused;
    protected boolean hovered;
    protected class_7919 tooltip;
    protected Duration tooltipDelay = Duration.ZERO;
    protected int navigationOrder;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks);

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public void method_47402(Duration tooltipDelay) {
        this.tooltipDelay = tooltipDelay;
    }

    protected class_5250 method_25360() {
        return class_2561.method_43471(message == null ? "" : message.getString());
    }

    /**
     * Draws nothing, whereas Minecraft draws the message and scrolls it when it does not fit.
     */
    protected void method_49604(class_332 context, class_327 textRenderer, int xMargin, int color) {
    }

    /**
     * Plays no sound, unlike Minecraft, which plays the button click here.
     */
    public void method_25354(class_1144 soundManager) {
    }

    public void method_25350(float alpha) {
        this.alpha = alpha;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    @Override
    public int method_46426() {
        return x;
    }

    @Override
    public void method_46421(int x) {
        this.x = x;
    }

    @Override
    public int method_46427() {
        return y;
    }

    @Override
    public void method_46419(int y) {
        this.y = y;
    }

    @Override
    public int method_25368() {
        return width;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    @Override
    public int method_25364() {
        return height;
    }

    public void method_53533(int height) {
        this.height = height;
    }

    public void method_55445(int width, int height) {
        method_25358(width);
        method_53533(height);
    }

    public void method_55444(int width, int height, int x, int y) {
        method_55445(width, height);
        method_48229(x, y);
    }

    public int method_55442() {
        return method_46426() + method_25368();
    }

    public int method_55443() {
        return method_46427() + method_25364();
    }

    @Override
    public void method_48206(Consumer<class_339> consumer) {
        consumer.accept(this);
    }

    @Override
    public class_8030 method_48202() {
        return new class_8030(method_46426(), method_46427(), method_25368(), method_25364());
    }

    public class_8030 method_65515(class_8028 direction) {
        return switch (direction) {
            case UP -> new class_8030(method_46426(), method_46427() - 1, method_25368(), 1);
            case DOWN -> new class_8030(method_46426(), method_55443(), method_25368(), 1);
            case LEFT -> new class_8030(method_46426() - 1, method_46427(), 1, method_25364());
            case RIGHT -> new class_8030(method_55442(), method_46427(), 1, method_25364());
        };
    }

    @Override
    public int method_48590() {
        return navigationOrder;
    }

    public void method_48591(int navigationOrder) {
        this.navigationOrder = navigationOrder;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public boolean method_49606() {
        return hovered;
    }

    public boolean method_25367() {
        return method_49606() || method_25370();
    }

    @Override
    public class_6379.class_6380 method_37018() {
        if (method_25370()) {
            return class_6379.class_6380.field_33786;
        }
        return hovered ? class_6379.class_6380.field_33785 : class_6379.class_6380.field_33784;
    }

    @Override
    public boolean method_37303() {
        return visible && active;
    }

    public Collection<? extends class_6379> method_65516() {
        return List.of(this);
    }

    protected void method_37021(class_6382 builder) {
    }

    protected void method_47399(class_6382 builder) {
        method_37021(builder);
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return active && visible && mouseX >= method_46426() && mouseY >= method_46427() && mouseX < method_55442() && mouseY < method_55443();
    }

    protected boolean method_25351(class_11910 input) {
        return input.button() == 0;
    }

    public void method_25348(class_11909 click, boolean doubled) {
    }

    public void method_25357(class_11909 click) {
    }

    protected void method_25349(class_11909 click, double offsetX, double offsetY) {
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // No click sound plays before method_25348, unlike Minecraft, which plays the down sound
        // first.
        if (active && visible && method_25351(click.buttonInfo()) && method_25405(click.x(), click.y())) {
            method_25348(click, doubled);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25406(class_11909 click) {
        if (method_25351(click.buttonInfo())) {
            method_25357(click);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        if (method_25351(click.buttonInfo())) {
            method_25349(click, offsetX, offsetY);
            return true;
        }
        return false;
    }

    public boolean method_72784() {
        return false;
    }
}
