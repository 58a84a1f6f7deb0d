// Stand-in for Minecraft's ClientWorld (intermediary class_638): the client's copy of the world, kept up to date by the server.
package net.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }

    public void method_41928(class_2338 pos, class_2680 state, int flags) {
        method_8652(pos, state, flags);
    }

    public void applyBlockEntityData(class_2338 pos, class_2487 data) {
        class_2586 blockEntity = method_8321(pos);
        if (blockEntity != null) blockEntity.data = data;
    }

    /**
     * Minecraft's client world has no such snapshot sync; this stub rereads known entities from
     * NBT and drops non-players missing from the snapshot.
     */
    public void syncEntities(List<class_2487> snapshot, long serverTime) {
        time = serverTime;
        Set<UUID> alive = new HashSet<>();
        for (class_2487 nbt : snapshot) {
            UUID id = class_4844.method_26276(((class_2495) nbt.method_10580("UUID")).method_10588());
            alive.add(id);
            class_1297 known = entityByUuid(id);
            if (known != null) known.readNbt(nbt);
            else method_8649(class_1299.method_71371(nbt, this, class_3730.field_16462, entity -> entity));
        }
        entities.removeIf(entity -> !(entity instanceof class_1657) && !alive.contains(entity.method_5667()));
    }
}
