package own.worlddrag.util;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3730;

import own.worlddrag.VersionDependent;
import own.worlddrag.selection.Selection;

public class IDTransform extends Transform {

    public final class_1937 to;

    public IDTransform(class_1937 to) {
        this.to = to;
    }

    /**
     * Builds the entity from NBT in the target world. The callback moves it through this transform
     * and adds the accumulated quarter turns to its yaw, so its facing follows the rotated
     * positions. The method_36455 value passes through unchanged.
     */
    public class_1297 transform(class_2487 entityNbt) {
        return class_1299.method_71371(entityNbt, to, class_3730.field_16462, (entity) -> {
            class_243 nextPos = transform(VersionDependent.CURRENT.getPos(entity));
            float yaw = entity.method_36454() + getTotalYRotation();

            entity.method_60949(nextPos, yaw, entity.method_36455());
            return entity;
        });
    }

    /**
     * Remember, these transformations align on the North West corner of the BlockPos, just like the selection.
     *
     * @param to          the world the object will be rotated to
     * @param at          where the object will be placed
     * @param orientation which 90 degree rotation to apply
     */
    public static IDTransform create(class_1937 to, Selection selection, class_2338 at, int orientation) {
        // Rotate first on a zero offset, so relativeMin is where the selection's minimum corner
        // lands after rotation alone; the translation added next is not rotated.
        IDTransform transform = new IDTransform(to);
        transform.rotateY(orientation);

        class_2338 relativeMin = transform.transformI(selection).minPos();
        transform.translate(at.method_10059(relativeMin));

        return transform;
    }

}
