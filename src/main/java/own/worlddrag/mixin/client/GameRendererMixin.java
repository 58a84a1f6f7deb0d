/*
 * While WorldDragClient's requirements are met, forces the block outline on and replaces the
 * crosshair target search with its own block and entity raycast. The result is passed to the
 * selection handler through updateEyePos. When the requirements are not met, the handler's eye
 * position is removed and the original methods run unchanged.
 */
package own.worlddrag.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1301;
import net.minecraft.class_1675;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import own.worlddrag.VersionDependent;
import own.worlddrag.client.WorldDragClient;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererMixin {
    /**
     * Forces true and skips the original method body only while the requirements hold.
     */
    @Inject(method = "shouldRenderBlockOutline", at = @At(value = "HEAD"), cancellable = true)
    private void inShouldRenderBlockOutline(CallbackInfoReturnable<Boolean> cir) {
        if (WorldDragClient.requirementsMet()) {
            cir.setReturnValue(true);
            cir.cancel();
        }
    }

    @Inject(method = "findCrosshairTarget", at = @At("HEAD"), cancellable = true)
    private void findCrosshairTargetAsBlockPos(
            class_1297 camera, double blockRange, double entityRange, float tickProgress, CallbackInfoReturnable<class_239> cir
    ) {
        // HANDLER may be null here, so it is checked before removeEyePos. Returning without
        // cancelling lets the original search run.
        if (!WorldDragClient.requirementsMet()) {
            if (WorldDragClient.HANDLER != null) {
                WorldDragClient.HANDLER.removeEyePos();
            }
            return;
        }

        // If the block at the camera's block position passes method_26212, the ray starts 0.5
        // along the look vector instead of at the camera. Both ranges are then raised to at least
        // that start, e.g. blockRange 0.2 becomes 0.5, so from never lies beyond to.
        double minRange = 0;
        final class_1937 world = VersionDependent.CURRENT.getWorld(camera);
        final class_2338 cameraBlockPos = class_2338.method_49638(VersionDependent.CURRENT.getPos(camera));
        if (world.method_8320(cameraBlockPos).method_26212(world, cameraBlockPos)) {
            minRange = 0.5;
        }
        if (blockRange < minRange) {
            blockRange = minRange;
        }

        if (entityRange < minRange) {
            entityRange = minRange;
        }

        final class_243 cameraVec = camera.method_5836(tickProgress);
        final class_243 rotationVec = camera.method_5828(tickProgress);
        final class_243 from = cameraVec.method_1031(
                rotationVec.field_1352 * minRange,
                rotationVec.field_1351 * minRange,
                rotationVec.field_1350 * minRange
        );
        final class_243 to = cameraVec.method_1031(
                rotationVec.field_1352 * blockRange,
                rotationVec.field_1351 * blockRange,
                rotationVec.field_1350 * blockRange
        );
        // Block raycast over the from to to segment, with the camera as context entity.
        class_3965 blockHitResult = VersionDependent.CURRENT.getWorld(camera).method_17742(new class_3959(
                from, to, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, camera
        ));
        // When method_24802 reports the hit point as not within blockRange of the camera, the
        // block result is rebuilt with method_17778. It uses that same point, a direction from the
        // camera-to-hit vector and the point's block position.
        if (!blockHitResult.method_17784().method_24802(cameraVec, blockRange)) {
            class_243 hitPos;
            blockHitResult = class_3965.method_17778(hitPos = blockHitResult.method_17784(), class_2350.method_10142(
                    hitPos.field_1352-cameraVec.field_1352, hitPos.field_1351-cameraVec.field_1351, hitPos.field_1350-cameraVec.field_1350
            ), class_2338.method_49638(hitPos));
        }

        // Caps the entity search. The cap is entityRange when the block result has type
        // field_1333, otherwise the distance from the camera to the block hit. E.g. a block hit
        // 3.2 away limits entity hits to 3.2.
        final double maxRange = blockHitResult.method_17783() == class_239.class_240.field_1333 ? entityRange : blockHitResult.method_17784().method_1022(cameraVec);
        final class_243 endVec = cameraVec.method_1031(
                rotationVec.field_1352 * maxRange,
                rotationVec.field_1351 * maxRange,
                rotationVec.field_1350 * maxRange
        );
        // stretch the bounding box along the look direction, then grow it by 1 on every axis
        final class_238 box = camera.method_5829().method_18804(rotationVec.method_1021(maxRange)).method_1009(1.0, 1.0, 1.0);
        // The last argument is maxRange squared, e.g. 3.2 gives 10.24.
        class_3966 entityHitResult = class_1675.method_18075(
                camera, from, endVec, box, class_1301.field_6155, maxRange*maxRange
        );
        final class_239 result;
        // An entity wins only if it exists and its hit is within entityRange of the camera. There
        // must also be no block hit, or a block hit that is farther by the same method_1025
        // measure. On a tie, the block result is kept.
        if (
                entityHitResult != null
                        && entityHitResult.method_17782() != null
                        && entityHitResult.method_17784().method_24802(cameraVec, entityRange)
                        && (
                        blockHitResult.method_17783() == class_239.class_240.field_1333
                        || blockHitResult.method_17784().method_1025(cameraVec) > entityHitResult.method_17784().method_1025(cameraVec)
                )
        ) {
            result = entityHitResult;
        }
        else {
            result = blockHitResult;
        }

        // The handler receives the chosen result and camera position before it is returned, and
        // cancel skips the original computation.
        WorldDragClient.HANDLER.updateEyePos(result, cameraVec);
        cir.setReturnValue(result);
        cir.cancel();
    }
}
