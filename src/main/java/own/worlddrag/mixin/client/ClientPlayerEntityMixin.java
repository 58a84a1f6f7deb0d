/*
 * Gives the client player a ClientPlayerProperties that is created on the first getProperties
 * call. After that, the same instance is returned for as long as that player object lives.
 */
package own.worlddrag.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

import own.worlddrag.client.ClientPlayerProperties;
import own.worlddrag.client.i.ClientPlayerEntityI;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class ClientPlayerEntityMixin implements ClientPlayerEntityI {
    @Unique
    private ClientPlayerProperties properties;

    @Override
    public ClientPlayerProperties getProperties() {
        if (properties == null) {
            properties = new ClientPlayerProperties();
        }
        return properties;
    }
}
