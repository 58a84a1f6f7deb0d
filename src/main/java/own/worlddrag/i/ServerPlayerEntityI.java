/*
 * Per-player state attached to server players: properties, a client-side flag, a copied Safe and a
 * SafeHistory.
 */
package own.worlddrag.i;

import own.worlddrag.ServerPlayerProperties;
import own.worlddrag.safe.Safe;
import own.worlddrag.safe.SafeHistory;

public interface ServerPlayerEntityI {
    ServerPlayerProperties getProperties();
    boolean hasWorldDragClientSide();
    void setClientSide();

    void setCopiedSafe(Safe safe);
    Safe getCopiedSafe();

    SafeHistory getSafeHistory();
}
