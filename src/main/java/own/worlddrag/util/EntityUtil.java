/*
 * Filters entities and removes an entity after each passenger in its method_5736 list, all with
 * the same reason.
 */
package own.worlddrag.util;

import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

public class EntityUtil {

    /**
     * Rejects class_1657 instances and any entity whose method_5765 returns true.
     */
    public static final Predicate<class_1297> validEntities = (entity) -> !entity.method_5765() && !(entity instanceof class_1657);

    public static void deepRemove(class_1297 entity, class_1297.class_5529 removalReason) {
        for (var passenger : entity.method_5736()) {
            passenger.method_5650(removalReason);
        }
        entity.method_5650(removalReason);
    }

}
