/*
 * Adds writing a single position through set to Safe, and marks subclasses with RandomAccess.
 */
package own.worlddrag.safe;

import java.util.RandomAccess;

import own.worlddrag.collector.BlockInfo;
import own.worlddrag.selection.Selection;

public abstract
class RASafe extends Safe implements RandomAccess
{
    public
    RASafe(Selection selection)
    {
        super(selection);
    }
    public abstract
    void set(BlockInfo info);
}
