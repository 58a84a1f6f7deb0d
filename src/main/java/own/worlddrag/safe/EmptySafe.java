/*
 * Reports every position of its selection as air without NBT and reports no entities; save and set
 * do nothing, so it holds no data and estimates zero bits.
 */
package own.worlddrag.safe;

import java.util.Iterator;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

import own.worlddrag.collector.BlockInfo;
import own.worlddrag.selection.Selection;

public
class EmptySafe extends RASafe
{
    public
    EmptySafe(Selection selection)
    {
        super(selection);
    }
    @Override public
    void set(BlockInfo info) { }
    @Override public
    void save() { }
    @Override public
    Iterator<BlockInfo> getBlockInfos()
    {
        return new Iterator<>()
        {
            public static final class_2680 AIR = class_2246.field_10124.method_9564();
            int i = 0;
            final long amt = selection.amt();
            // One BlockInfo is returned on every call with its fields overwritten, so callers must
            // copy it before calling next() again; delay is reset to 0 each time.
            private final BlockInfo info = new BlockInfo();
            private final class_2338.class_2339 pos  = new class_2338.class_2339();
            @Override public
            boolean hasNext() { return i < amt; }
            @Override public
            BlockInfo next()
            {
                if(!hasNext()) throw new RuntimeException("there is no next!");
                info.pos = pos.method_10103(selection.getX(i), selection.getY(i), selection.getZ(i));
                info.nbt = null;
                info.state = AIR;
                info.delay = 0;
                ++i;
                return info;
            }
        };
    }
    @Override public
    List<class_2487> getEntityNbts()
    {
        return List.of();
    }
    @Override
    long estimatedBits() { return 0; }
}
