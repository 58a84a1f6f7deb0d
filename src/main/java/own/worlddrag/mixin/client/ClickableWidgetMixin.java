/*
 * Accessor mixin that exposes methods of the widget class, each looked up by the name in its
 * Invoker annotation, as interface methods with an Invoke suffix. Other code can cast a widget to
 * this interface and call those methods directly, with the same arguments the targets take.
 */
package own.worlddrag.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_11910;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_5250;
import net.minecraft.class_6382;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Client-only, so it is available only in the client environment.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_339.class)
public interface ClickableWidgetMixin {
    @Invoker("renderWidget")
    void renderWidgetInvoke(class_332 context, int mouseX, int mouseY, float deltaTicks);
    @Invoker("getNarrationMessage")
    class_5250 getNarrationMessageInvoke();
    @Invoker("drawScrollableText")
    void drawScrollableTextInvoke(class_332 context, class_327 textRenderer, int scrollBarX, int color);
    @Invoker("appendDefaultNarrations")
    void appendDefaultNarrationsInvoke(class_6382 builder);
    @Invoker("appendClickableNarrations")
    void appendClickableNarrationsInvoke(class_6382 builder);
    @Invoker("onDrag")
    void onDragInvoke(class_11909 click, double offsetX, double offsetY);
    @Invoker("isValidClickButton")
    boolean isValidClickButtonInvoke(class_11910 input);
}
