/*
 * Offers each block update that reaches the client world to WorldDragClient.HANDLER first, and
 * skips the world's own handling when the handler claims the update.
 */
package own.worlddrag.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import own.worlddrag.client.WorldDragClient;

@Environment(EnvType.CLIENT)
@Mixin(class_638.class)
public class ClientWorldMixin {
    @Inject(method = "handleBlockUpdate", at = @At("HEAD"), cancellable = true)
    private void inHandleBlockUpdate(class_2338 pos, class_2680 state, int flags, CallbackInfo ci) {
        // With no handler, the update passes through untouched. The flags argument is not
        // forwarded, and cancelling at HEAD skips the whole original method body.
        if (WorldDragClient.HANDLER != null && WorldDragClient.HANDLER.tryRedirectUpdate(pos, state)) {
            ci.cancel();
        }
    }
}
