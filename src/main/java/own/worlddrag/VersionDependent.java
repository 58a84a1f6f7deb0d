/*
 * Collects the game calls whose form depends on the game version behind one interface, so other
 * code can call through CURRENT instead of touching those game classes directly. The single
 * implementation, V1_21_9to10, maps each method onto one or two calls on the game types. Its
 * entity write and block-entity read share one class_8942.class_11340 built around
 * WorldDrag.LOGGER.
 */
package own.worlddrag;

import com.mojang.authlib.GameProfile;

import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.class_11352;
import net.minecraft.class_11362;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_2586;
import net.minecraft.class_5455;
import net.minecraft.class_8942;

public interface VersionDependent {
    String getCloneCommandStrict();
    class_2487 getNbt(class_1297 entity, class_5455 registries);
    void forEach(class_2487 nbtCompound, BiConsumer<String, class_2520> consumer);
    void forEach(class_2487 nbtCompound, Consumer<class_2520> consumer);
    void read(class_2586 blockEntity,class_2487 nbt,class_5455 registries);

    class_243 getPos(class_1297 entity);

    UUID getId(GameProfile profile);

    class_1937 getWorld(class_1297 entity);


    VersionDependent V1_21_9to10 = new VersionDependent() {
        // Created once per instance and reused by both getNbt and read, which pass it together
        // with the registries when they build a view.
        class_8942.class_11340 logging = new class_8942.class_11340(WorldDrag.LOGGER);
        public String getCloneCommandStrict() {
            // The leading space lets the value be appended straight after the preceding command
            // text.
            return " strict";
        }
        public class_2487 getNbt(class_1297 entity,class_5455 registries) {
            // Builds a write view, lets the entity write itself into it through method_5786, then
            // returns the compound the view produced via method_71475.
            class_11362 writeView = class_11362.method_71459(logging, registries);
            entity.method_5786(writeView);
            return writeView.method_71475();
        }
        public void forEach(class_2487 nbtCompound, BiConsumer<String, class_2520> consumer) {
            nbtCompound.method_68561(consumer);
        }
        public void forEach(class_2487 nbtCompound, Consumer<class_2520> consumer) {
            // Visits only the values and ignores the keys, in whatever order method_68567 yields
            // them.
            for (class_2520 element : nbtCompound.method_68567()) {
                consumer.accept(element);
            }
        }
        public void read(class_2586 blockEntity, class_2487 nbt, class_5455 registries) {
            // Wraps nbt in a read view built from the shared logging object and the registries,
            // and hands that view to the block entity's method_58690.
            blockEntity.method_58690(class_11352.method_71417(logging, registries, nbt));
        }

        public class_243 getPos(class_1297 entity) {
            return entity.method_73189();
        }
        public UUID getId(GameProfile profile) {
            return profile.id();
        }
        public class_1937 getWorld(class_1297 entity) {
            return entity.method_73183();
        }
        @Override
        public String toString() {
            return "VD:1.21.9-10";
        }
    };


    /**
     * Code that reads CURRENT gets V1_21_9to10.
     */
    VersionDependent CURRENT = VersionDependent.V1_21_9to10;
}
