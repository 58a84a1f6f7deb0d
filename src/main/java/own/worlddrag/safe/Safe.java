/*
 * Base for snapshots of a selection, giving the saved blocks as an iterator of BlockInfo and the
 * saved entities as an NBT list.
 */
package own.worlddrag.safe;

import java.util.Iterator;
import java.util.List;

import net.minecraft.class_2487;

import own.worlddrag.collector.BlockInfo;
import own.worlddrag.selection.Selection;

public abstract
class Safe
{
    public final Selection selection;
    public
    Safe(Selection selection)
    {
        // The selection is copied, so later moves or resizes of a MutableSelection passed in do
        // not change what this safe covers.
        this.selection = new Selection(selection);
    }
    public abstract //takes a snapshot of the blocks and entities in the selection
    void save();
    public abstract
    Iterator<BlockInfo> getBlockInfos();
    public abstract
    List<class_2487> getEntityNbts();
    abstract
    long estimatedBits();
    @Override public
    String toString()
    {
        return selection + " = " + selection.amt();
    }
    
    private static
    String bitsToByteString(long bits)
    {
        if(bits < 10_000L) return bits + " bits";
        else if(bits < 10_000_000L) return bits/1000L + " Kbits";
        else if(bits < 10_000_000_000L) return bits/1_000_000L + " Mbits";
        else return bits/1_000_000_000L + " Gbits";
    }
}
