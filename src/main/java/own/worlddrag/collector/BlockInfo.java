/*
 * Mutable holder for one position's pos, state, nbt and delay; the collectors fill and reuse one
 * instance, and toString prints every field.
 */
package own.worlddrag.collector;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

public class BlockInfo {
    public class_2338 pos;
    public class_2680 state;
    public class_2487 nbt;
    public int delay;


    @Override
    public String toString() {
        return "BlockInfo{" +
                "pos=" + pos +
                ", state=" + state +
                ", nbt=" + nbt +
                ", delay=" + delay +
                '}';
    }
}
