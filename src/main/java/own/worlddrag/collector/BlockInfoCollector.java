/*
 * Supplies a BlockInfo for a requested position, either from a fixed state and nbt pair or by
 * reading a world. Each implementation owns a single BlockInfo and overwrites and returns that
 * same object on every get call, so a caller must copy or finish with the result before calling
 * get again. ByState only changes pos, while ByWorld refreshes state and nbt as well.
 */
package own.worlddrag.collector;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_5455;

public interface BlockInfoCollector {
    BlockInfo get(class_2338 pos);

    class ByState implements BlockInfoCollector {
        private final BlockInfo info = new BlockInfo();

        public ByState(class_2680 state, class_2487 nbt) {
            info.state = state;
            info.nbt = nbt;
        }

        @Override
        public BlockInfo get(class_2338 pos) {
            info.pos = pos;
            return info;
        }
    }

    class ByWorld implements BlockInfoCollector {
        private final class_1937 world;
        private final BlockInfo info = new BlockInfo();
        private final class_5455 registries;

        public ByWorld(class_1937 world) {
            this.world = world;
            this.registries = world.method_30349();
        }

        @Override
        public BlockInfo get(class_2338 pos) {
            info.pos = pos;
            info.state = world.method_8320(pos);
            // Reset first so that a position without data never keeps the nbt of the previous
            // call; nbt is filled only when the state passes method_31709 and the world returns a
            // non-null object.
            info.nbt = null;
            if (info.state.method_31709()) {
                class_2586 be = world.method_8321(pos);
                if (be != null) {
                    info.nbt = be.method_58692(registries);
                    // strip the id and position so the data can be placed elsewhere
                    info.nbt.method_10551("id");
                    info.nbt.method_10551("x");
                    info.nbt.method_10551("y");
                    info.nbt.method_10551("z");
                }
            }
            return info;
        }
    }
}
