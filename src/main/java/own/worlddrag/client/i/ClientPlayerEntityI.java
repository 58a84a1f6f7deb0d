/*
 * Lets the client player object, once cast, expose its ClientPlayerProperties, which
 * WorldDragClient saves on disconnect.
 */
package own.worlddrag.client.i;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import own.worlddrag.client.ClientPlayerProperties;

@Environment(EnvType.CLIENT)
public interface ClientPlayerEntityI {

    ClientPlayerProperties getProperties();
}
