/*
 * Adds the ServerPlayerEntityI state to the server player class. Properties and SafeHistory are
 * created lazily on first access. getSafeHistory goes through getProperties, so the history limit
 * is read only once, when the history is first built.
 */
package own.worlddrag.mixin;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

import own.worlddrag.ServerPlayerProperties;
import own.worlddrag.VersionDependent;
import own.worlddrag.i.ServerPlayerEntityI;
import own.worlddrag.safe.Safe;
import own.worlddrag.safe.SafeHistory;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends PlayerEntityMixin implements ServerPlayerEntityI {
    @Shadow @Final private MinecraftServer field_13995;

    @Unique
    private ServerPlayerProperties properties = null;
    /**
     * Starts false and is only set to true by setClientSide. Nothing here resets it.
     */
    @Unique
    private boolean clientSide = false;

    @Unique
    private SafeHistory safeHistory;
    /**
     * Holds null until setCopiedSafe is called, so getCopiedSafe can return null.
     */
    @Unique
    private Safe safe;

    @Override
    public SafeHistory getSafeHistory() {
        if (safeHistory == null) {
            safeHistory = new SafeHistory(getProperties().getHistoryLimit());
        }
        return safeHistory;
    }

    @Override
    public Safe getCopiedSafe() {
        return safe;
    }

    @Override
    public void setCopiedSafe(Safe safe) {
        this.safe = safe;
    }

    @Override
    public ServerPlayerProperties getProperties() {
        if (properties == null) {
            // The choice is made on the server class's simple name. A name starting with
            // Integrated gets the no-argument properties, and any other server gets properties
            // built from the id of method_7334's result.
            if (field_13995.getClass().getSimpleName().startsWith("Integrated")) {
                //if on an integrated (singleplayer or LAN) server
                properties = new ServerPlayerProperties();
            }
            else {
                properties = new ServerPlayerProperties(VersionDependent.CURRENT.getId(method_7334()));
            }
        }
        return properties;
    }

    @Override
    public boolean hasWorldDragClientSide() {
        return clientSide;
    }

    @Override
    public void setClientSide() {
        clientSide = true;
    }
}
