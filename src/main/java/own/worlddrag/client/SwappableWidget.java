/*
 * Wraps another widget of the same base type and forwards almost every call to it, so one instance
 * can stay in a screen while the widget behind it is exchanged with swap. Public methods are
 * called on swapped directly. Protected ones go through swappedI, which is the same object seen as
 * ClickableWidgetMixin; its invoker methods reach members that a subclass may not call on another
 * instance. Both fields are set together, and only in swap, so they refer to the same object. No
 * override here reads the position, size or message given to the base constructor.
 */
package own.worlddrag.client;

import java.time.Duration;
import java.util.Collection;
import java.util.Objects;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1144;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_5250;
import net.minecraft.class_6379;
import net.minecraft.class_6382;
import net.minecraft.class_7919;
import net.minecraft.class_8016;
import net.minecraft.class_8023;
import net.minecraft.class_8028;
import net.minecraft.class_8030;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import own.worlddrag.mixin.client.ClickableWidgetMixin;

/**
 * Swap functionality of where the widget is drawn.
 * Every call is forwarded to the currently swapped-in widget.
 */
@Environment(EnvType.CLIENT)
public class SwappableWidget extends class_339 {

    /**
     * Widget that is returned and drawn to screen.
     */
    private @NotNull class_339 swapped;
    /**
     * Access to the internals.
     */
    private @NotNull ClickableWidgetMixin swappedI;

    public SwappableWidget(class_339 swapped) {
        super(0,0,0,0,null);
        // Runs swap during construction. Because swapped is still null at that point, this first
        // swap returns null. A null argument makes swap throw NullPointerException.
        swap(swapped);
    }

    /**
     * Replaces the {@link SwappableWidget#swapped} widget & internals.
     * @param swapped new widget
     * @return old {@link SwappableWidget#swapped}
     */
    public class_339 swap(class_339 swapped) {
        // A null argument throws NullPointerException before any field changes, so the old widget
        // stays in place.
        Objects.requireNonNull(swapped);
        var before = this.swapped;
        this.swapped = swapped;
        // The cast goes through Object so it compiles whatever relation the declared types have.
        // At runtime it succeeds only if the object implements ClickableWidgetMixin, and throws
        // ClassCastException otherwise.
        this.swappedI = (ClickableWidgetMixin) (Object) swapped;
        // Only the call from the constructor returns null; every later call returns the widget
        // that was in place before.
        return before;
    }

    /**
     * @return {@link SwappableWidget#swapped}
     */
    public @NotNull class_339 getSwap() {
        return swapped;
    }

    //------------------------ everything else from ClickableWidget ------------------------//

    //@formatter:off
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Java lets a subclass call a protected method only through a reference of its own type,
        // not through an arbitrary class_339 reference. This and the other protected overrides
        // therefore call the invoker on swappedI.
        swappedI.renderWidgetInvoke(context, mouseX, mouseY, deltaTicks);
    }

    @Override
    public int method_25364() {
        return swapped.method_25364();
    }

    @Override
    public void method_47400(@Nullable class_7919 tooltip) {
        swapped.method_47400(tooltip);
    }

    @Override
    public void method_47402(Duration tooltipDelay) {
        swapped.method_47402(tooltipDelay);
    }

    @Override
    protected class_5250 method_25360() {
        return swappedI.getNarrationMessageInvoke();
    }

    @Override
    protected void method_49604(class_332 context, class_327 textRenderer, int xMargin, int color) {
        swappedI.drawScrollableTextInvoke(context, textRenderer, xMargin, color);
    }

    @Override
    public @Nullable class_8016 method_48205(class_8023 navigation) {
        return swapped.method_48205(navigation);
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return swapped.method_25405(mouseX, mouseY);
    }

    @Override
    public void method_25354(class_1144 soundManager) {
        swapped.method_25354(soundManager);
    }

    @Override
    public int method_25368() {
        return swapped.method_25368();
    }

    @Override
    public void method_53533(int height) {
        swapped.method_53533(height);
    }

    @Override
    public void method_25350(float alpha) {
        swapped.method_25350(alpha);
    }

    @Override
    public void method_25355(class_2561 message) {
        swapped.method_25355(message);
    }

    @Override
    public class_2561 method_25369() {
        return swapped.method_25369();
    }

    @Override
    public boolean method_25370() {
        return swapped.method_25370();
    }

    @Override
    public boolean method_49606() {
        return swapped.method_49606();
    }

    @Override
    public boolean method_25367() {
        return swapped.method_25367();
    }

    @Override
    public void method_25365(boolean focused) {
        swapped.method_25365(focused);
    }

    @Override
    public class_6379.class_6380 method_37018() {
        return swapped.method_37018();
    }

    @Override
    protected void method_37021(class_6382 builder) {
        swappedI.appendDefaultNarrationsInvoke(builder);
    }

    @Override
    public int method_46426() {
        return swapped.method_46426();
    }

    /**
     * Setters write to the swapped widget. After a swap, the new widget keeps its own values, and
     * nothing set earlier through the wrapper carries over.
     */
    @Override
    public void method_46421(int x) {
        swapped.method_46421(x);
    }

    @Override
    public int method_46427() {
        return swapped.method_46427();
    }

    @Override
    public void method_46419(int y) {
        swapped.method_46419(y);
    }

    @Override
    public int method_55442() {
        return swapped.method_55442();
    }

    @Override
    public int method_55443() {
        return swapped.method_55443();
    }

    @Override
    public void method_48206(Consumer<class_339> consumer) {
        // Hands the wrapper itself to the consumer rather than the swapped widget. Whatever
        // collects widgets through this call keeps this object and so follows later swaps.
        consumer.accept(this);
    }

    @Override
    public void method_55445(int width, int height) {
        swapped.method_55445(width, height);
    }

    @Override
    public class_8030 method_48202() {
        return swapped.method_48202();
    }

    @Override
    public void method_55444(int width, int height, int x, int y) {
        swapped.method_55444(width, height, x, y);
    }

    @Override
    public int method_48590() {
        return swapped.method_48590();
    }

    @Override
    public void method_48591(int navigationOrder) {
        swapped.method_48591(navigationOrder);
    }

    @Override
    public String toString() {
        // The text comes entirely from the swapped widget, so the wrapper prints the same as what
        // it wraps.
        return swapped.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for any object whose class is not exactly SwappableWidget, subclasses
        // included, so a wrapper is not equal to a plain widget it wraps. Two wrappers are equal
        // when their swapped widgets are equal.
        return obj != null
                && obj.getClass() == SwappableWidget.class
                && swapped.equals(((SwappableWidget) obj).swapped);
    }

    @Override
    public int hashCode() {
        // Adding one keeps the hash consistent with equals, since equal wrappers hold equal
        // widgets with equal hashes, and it always differs from the wrapped widget's own hash. At
        // Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE.
        return swapped.hashCode() + 1;
    }

    @Override
    public void method_25358(int width) {
        swapped.method_25358(width);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        swappedI.appendClickableNarrationsInvoke(builder);
    }

    @Override
    public void method_16014(double mouseX, double mouseY) {
        swapped.method_16014(mouseX, mouseY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return swapped.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public @Nullable class_8016 method_48218() {
        return swapped.method_48218();
    }

    @Override
    public class_8030 method_65515(class_8028 direction) {
        return swapped.method_65515(direction);
    }

    @Override
    public Collection<? extends class_6379> method_65516() {
        return swapped.method_65516();
    }

    @Override
    public void method_48229(int x, int y) {
        swapped.method_48229(x, y);
    }

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        swapped.method_25348(click, doubled);
    }

    @Override
    public void method_25357(class_11909 click) {
        swapped.method_25357(click);
    }

    @Override
    protected void method_25349(class_11909 click, double offsetX, double offsetY) {
        swappedI.onDragInvoke(click, offsetX, offsetY);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        return swapped.method_25402(click, doubled);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        return swapped.method_25406(click);
    }

    @Override
    protected boolean method_25351(class_11910 input) {
        return swappedI.isValidClickButtonInvoke(input);
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        return swapped.method_25403(click, offsetX, offsetY);
    }

    @Override
    public boolean method_37303() {
        return swapped.method_37303();
    }

    @Override
    public boolean method_25404(class_11908 input) {
        return swapped.method_25404(input);
    }

    @Override
    public boolean method_16803(class_11908 input) {
        return swapped.method_16803(input);
    }

    @Override
    public boolean method_25400(class_11905 input) {
        return swapped.method_25400(input);
    }

    @Override
    public boolean method_72784() {
        return swapped.method_72784();
    }

    //@formatter:on
}
