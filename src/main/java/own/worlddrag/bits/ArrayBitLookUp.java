/*
 * Builds a two-way palette between block state ids and small dense codes, covering only the states
 * found in a selection. createTable counts each state over every position the selection yields,
 * then numbers the states that occur in ascending id order. idToBitValue maps an id to its code,
 * bitValueToId maps back, and neededBits is the width a code needs. connect, add and
 * ensureBitValueToIdCapacity later edit both tables together.
 */
package own.worlddrag.bits;

import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.class_2248;
import net.minecraft.class_2338;

import own.worlddrag.collector.BlockInfoCollector;
import own.worlddrag.selection.Selection;

public class ArrayBitLookUp {
    private int[] bitValueToId;
    private int bitValueToIdMaxIndex = 1;
    private int neededBits = 0;
    private int[] idToBitValue;
    private final Selection selection;
    private final BlockInfoCollector blocks;

    public ArrayBitLookUp(Selection selection, BlockInfoCollector blocks) {
        this.selection = selection;
        this.blocks = blocks;
        createTable();
    }

    private void createTable() {
        //Create base
        Iterator<class_2338> iter = selection.iterator();
        // One counter per registered block state id, indexed by the id that method_10206 gives for
        // the collected state at each position.
        int[] blockStateCount = new int[class_2248.field_10651.method_10204()];
        while (iter.hasNext()) {
            blockStateCount[class_2248.field_10651.method_10206(blocks.get(iter.next()).state)]++;
        }

        //Count ids
        int differentStates = 0;
        int first = -1;
        for (int i=0;i<blockStateCount.length;i++) {
            if (blockStateCount[i]==0) continue;
            // The count array is reused: each present id is overwritten with its code 0, 1, 2 and
            // so on. Absent ids keep 0, the same code as the first state, so exists is what tells
            // them apart. For example, states present at ids 3 and 7 get codes 0 and 1.
            blockStateCount[i]=differentStates++;
            if (first==-1) first=i;
        }

        //Save results
        idToBitValue = blockStateCount;
        bitValueToId = new int[differentStates];
        // The largest code is differentStates-1; for example, 5 states need neededBits(4)=3 bits.
        neededBits = Bits.neededBits(differentStates-1);
        bitValueToId[0] = first;
        // Walks ids upward from first and appends each id with a nonzero code. Index 0 is already
        // filled with first, the only present id whose code is 0, and codes were handed out in
        // this same ascending order.
        while (bitValueToIdMaxIndex<differentStates) {
            if (idToBitValue[first]!=0) bitValueToId[bitValueToIdMaxIndex++]=first;
            first++;
        }
    }
    public int bitValuesAmt() {
        return bitValueToId.length;
    }
    public int getID(int bitValue) {
        return bitValueToId[bitValue];
    }
    public int getBitValue(int id) {
        return idToBitValue[id];
    }
    public int neededBits() {
        return neededBits;
    }
    /**
     * Rebinds code bitValue to id. The id's old code slot and the code's old id slot are zeroed
     * before the new pair is written, so neither table keeps a link to a partner that has moved.
     */
    public void connect(int bitValue,int id) {
        int oldBitValue = idToBitValue[id];
        int oldId = bitValueToId[bitValue];
        bitValueToId[oldBitValue] = 0;
        idToBitValue[oldId] = 0;

        bitValueToId[bitValue] = id;
        idToBitValue[id] = bitValue;
    }
    public boolean exists(int id) {
        return bitValueToId[idToBitValue[id]] == id;
    }
    public void add(int id) {
        // Appends id at the next unused code, growing the code table first; the assert requires
        // that the id has no code yet and is not the holder of code 0.
        assert idToBitValue[id] == 0 && bitValueToId[0] != id;
        int bitValue = bitValueToIdMaxIndex;
        ensureBitValueToIdCapacity(++bitValueToIdMaxIndex);
        idToBitValue[id] = bitValue;
        bitValueToId[bitValue] = id;
    }
    public void ensureBitValueToIdCapacity(int requiredI) {
        if (bitValueToId.length<requiredI) {
            // Grows to the next power of two above requiredI: for example, requiredI 5 gives 1<<3
            // = 8 slots. neededBits is then reset to fit the largest index, so 7 gives 3 bits.
            bitValueToId = Arrays.copyOf(bitValueToId,1 << Bits.neededBits(requiredI));
            neededBits = Bits.neededBits(bitValueToId.length-1);
        }
    }
}
