/*
 * While a drag is in progress, mouse-wheel scrolling becomes a stick rotation instead of reaching
 * the game.
 */
package own.worlddrag.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import own.worlddrag.client.WorldDragClient;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {
    @Inject(method = "onMouseScroll", at = @At("HEAD"), cancellable = true)
    private void inOnMouseScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (WorldDragClient.HANDLER != null && WorldDragClient.HANDLER.getsDragged()) {
            // Math.signum keeps only the direction: a vertical offset of 3.0 gives 1 and -0.5
            // gives -1. A purely horizontal scroll gives 0, which is still passed on and still
            // cancels the event.
            WorldDragClient.HANDLER.stickRotation((int) Math.signum(vertical));
            ci.cancel();
        }
    }
}
