/*
 * While WorldDragClient's requirements are met, overrides the player's block and entity
 * interaction ranges with the selection handler's settings. Each one is the handler's max range
 * when its interaction includes that kind of target, otherwise 0. When the requirements are not
 * met, both original methods run untouched.
 */
package own.worlddrag.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import own.worlddrag.client.SelectionHandler;
import own.worlddrag.client.WorldDragClient;

@Environment(EnvType.CLIENT)
@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(method = "getBlockInteractionRange", at = @At(value = "HEAD"), cancellable = true)
    public void inGetBlockInteractionRange(CallbackInfoReturnable<Double> cir) {
        // HANDLER is read before the requirements check but used only inside it.
        SelectionHandler handler = WorldDragClient.HANDLER;
        if (WorldDragClient.requirementsMet()) {
            if (handler.getInteraction().doesIncludeBlocks()) {
                cir.setReturnValue(handler.getMaxRange());
            }
            else {
                // Zero is returned when the interaction excludes blocks, e.g. an entities-only
                // interaction.
                cir.setReturnValue(0d);
            }
            cir.cancel();
        }
    }

    @Inject(method = "getEntityInteractionRange", at = @At(value = "HEAD"), cancellable = true)
    public void inGetEntityInteractionRange(CallbackInfoReturnable<Double> cir) {
        SelectionHandler handler = WorldDragClient.HANDLER;
        if (WorldDragClient.requirementsMet()) {
            if (handler.getInteraction().doesIncludeEntities()) {
                cir.setReturnValue(handler.getMaxRange());
            }
            else {
                // Zero is returned when the interaction excludes entities, mirroring the block
                // range above.
                cir.setReturnValue(0d);
            }
            cir.cancel();
        }
    }
}
