/*
 * Gathers nbt data for entities inside a Selection. NONE always yields an empty list, while
 * ByWorld queries the world it was built with and serializes each accepted entity using that
 * world's registries.
 */
package own.worlddrag.collector;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_5455;
import net.minecraft.class_5575;

import own.worlddrag.VersionDependent;
import own.worlddrag.selection.Selection;
import own.worlddrag.util.EntityUtil;

public interface EntityNbtCollector {
    List<class_2487> getEntities(Selection selection);

    EntityNbtCollector NONE = (selection -> List.of());

    class ByWorld implements EntityNbtCollector {
        private final class_1937 world;
        private final class_5455 registries;

        public ByWorld(class_1937 world) {
            this.world = world;
            this.registries = world.method_30349();
        }

        @Override
        public List<class_2487> getEntities(Selection selection) {
            // The query box is the selection's box adjusted through method_35575 with minY minus
            // 0.01. The predicate then narrows the hits to entities whose position the selection
            // contains.
            List<class_1297> entities = world.method_18023(
                    class_5575.method_31795(class_1297.class),
                    selection.toBox().method_35575(selection.minY() - .01),
                    entity -> selection.contains(VersionDependent.CURRENT.getPos(entity))
            );
            // Presized to the query result, which is an upper bound because entities rejected by
            // EntityUtil.validEntities are skipped below.
            List<class_2487> out = new ArrayList<>(entities.size());
            for (class_1297 entity : entities) {
                if (EntityUtil.validEntities.test(entity)) {
                    out.add(VersionDependent.CURRENT.getNbt(entity, registries));
                }
            }
            return out;
        }
    }
}
