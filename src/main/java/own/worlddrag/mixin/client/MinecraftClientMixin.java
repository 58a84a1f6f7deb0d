/*
 * Routes the client's attack and item-use actions to the drag handler's stick actions while
 * WorldDragClient.requirementsMet() is true, and the original methods are skipped.
 */
package own.worlddrag.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import own.worlddrag.client.WorldDragClient;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftClientMixin {
    @Inject(method = "doAttack", at = @At("HEAD"), cancellable = true)
    private void inDoAttack(CallbackInfoReturnable<Boolean> cir) {
        if (WorldDragClient.requirementsMet()) {
            // HANDLER is used here without a null check, so this path relies on requirementsMet
            // returning true only while HANDLER is set.
            WorldDragClient.HANDLER.startStickAttack();
            // Setting the return value also cancels the call, so doAttack gives false to its
            // caller without running its body.
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "doItemUse", at = @At("HEAD"), cancellable = true)
    private void inDoItemUse(CallbackInfo ci) {
        if (WorldDragClient.requirementsMet()) {
            WorldDragClient.HANDLER.startStickUse();
            ci.cancel();
        }
    }
}
