/*
 * Exposes the player class's method_7334 through a shadow so that subclass mixins can call it.
 */
package own.worlddrag.mixin;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {
    @Shadow public abstract GameProfile method_7334();
}
