/*
 * Keeps a snapshot of a selection's blocks as packed fixed-width values. save() builds a lookup
 * from each block state's registry id to a small bit value, writes one value per position, keeps
 * block NBT by position and keeps entity NBT as a list. getBlockInfos decodes the values back into
 * states in index order. set overwrites one position and widens the storage when a new id needs
 * more bits. lookUp and editor stay null until save() runs, so the other methods need it to run
 * first.
 */
package own.worlddrag.safe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;

import own.worlddrag.bits.ArrayBitLookUp;
import own.worlddrag.bits.Bits;
import own.worlddrag.bits.ElementLongIterator;
import own.worlddrag.bits.RABitEditor;
import own.worlddrag.collector.BlockInfo;
import own.worlddrag.collector.BlockInfoCollector;
import own.worlddrag.collector.EntityNbtCollector;
import own.worlddrag.selection.Selection;

public
class CompressedSafe extends RASafe
{
    private ArrayBitLookUp lookUp;
    private RABitEditor    editor;
    private List<class_2487> entityNbts;
    /**
     * Block NBT keyed by a copied position; positions saved without NBT get no entry, so lookups
     * for them return null.
     */
    private final HashMap<class_2338, class_2487>
            nbts = new HashMap<>();
    private final BlockInfoCollector blocks;
    private final EntityNbtCollector entities;
    private long estimatedBits;
    
    public
    CompressedSafe(Selection selection, BlockInfoCollector blocks, EntityNbtCollector entities)
    {
        super(selection);
        this.blocks = blocks;
        this.entities = entities;
    }
    public
    CompressedSafe(Selection selection, class_1937 world)
    {
        this(selection, new BlockInfoCollector.ByWorld(world), new EntityNbtCollector.ByWorld(world));
    }
    @Override public
    void save()
    {
        lookUp = new ArrayBitLookUp(selection, blocks);
        // Values run from zero, so the width only has to fit the largest one, bitValuesAmt() - 1.
        final int bits = Bits.neededBits(lookUp.bitValuesAmt() - 1);
        editor = new RABitEditor(bits, selection.amt());
        
        final ElementLongIterator elementIterator = editor.elementIterator();
        // Values are written one after another, one per position, and getBlockInfos reads element
        // i back at getX(i), getY(i), getZ(i), so they line up only if this loop visits positions
        // in that same index order.
        for(class_2338 p: selection)
        {
            final BlockInfo info = blocks.get(p);
            elementIterator.writeNext(lookUp.getBitValue(class_2248.field_10651.method_10206(info.state)));
            if(info.nbt != null) nbts.put(new class_2338(info.pos), info.nbt);
        }
        entityNbts = entities.getEntities(selection);
    }
    @Override public
    Iterator<BlockInfo> getBlockInfos()
    {
        return new Iterator<>()
        {
            int i = 0;
            final long amt = selection.amt();
            final ElementLongIterator iterator = editor.elementIterator();
            // The same BlockInfo and mutable position are reused on every next(), so a caller must
            // copy what it keeps before advancing.
            private final BlockInfo info = new BlockInfo();
            private final class_2338.class_2339 pos  = new class_2338.class_2339();
            @Override public
            boolean hasNext() { return i < amt; }
            @Override public
            BlockInfo next()
            {
                if(!hasNext()) throw new RuntimeException("there is no next!");
                final int bitValue = (int)iterator.readNext();
    
                info.pos = pos.method_10103(selection.getX(i), selection.getY(i), selection.getZ(i));
                info.nbt = nbts.get(pos);
                info.state = class_2248.field_10651.method_10200(lookUp.getID(bitValue));
                ++i;
                return info;
            }
        };
    }
    @Override public
    List<class_2487> getEntityNbts()
    {
        return entityNbts;
    }
    @Override
    long estimatedBits() { return estimatedBits; }
    @Override public
    void set(BlockInfo info)
    {
        if(!selection.contains(info.pos)) throw new IllegalArgumentException("wrong pos");

        final int id = class_2248.field_10651.method_10206(info.state);
        // A one-block selection skips the editor and just binds bit value 0 to the id.
        if(selection.amt() == 1)
        {
            lookUp.connect(0, id);
            nbts.put(new class_2338(info.pos), info.nbt);
            return;
        }
        
        final int index = selection.getIndex(info.pos.method_10263(), info.pos.method_10264(), info.pos.method_10260());
    
        // A new id can raise the number of bit values past what the current width holds, so the
        // editor is widened before the write and the value then fits.
        if(!lookUp.exists(id))
        {
            lookUp.add(id);
            if(lookUp.neededBits() > editor.bits) editor = editor.refactorBits(lookUp.neededBits(), selection.amt());
        }
        
        nbts.put(new class_2338(info.pos), info.nbt);
        editor.writeAt(index, lookUp.getBitValue(id));
    }
}
