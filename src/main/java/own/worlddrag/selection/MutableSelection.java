/*
 * Extends Selection with in-place moves, resizes, growth to include points and rotation, and
 * records in a changed flag whether any of these altered the bounds; clearChanged resets the flag.
 * The flag starts true, so a new selection counts as changed until it is cleared.
 */
package own.worlddrag.selection;

import net.minecraft.class_2338;
import net.minecraft.class_2382;

import own.worlddrag.ChangeListener;
import own.worlddrag.util.Transform;

public
class MutableSelection extends Selection implements ChangeListener
{
    private boolean changed = true;
    public
    MutableSelection() { }
    public
    MutableSelection(int x, int y, int z)
    {
        super(x, y, z);
    }
    public
    MutableSelection(int x, int y, int z, int x1, int y1, int z1)
    {
        super(x, y, z, x1, y1, z1);
    }
    public
    MutableSelection(Selection selection)
    {
        super(selection);
    }
    public
    MutableSelection(class_2382 pos)
    {
        super(pos);
    }
    public
    MutableSelection(class_2382 pos, class_2382 pos1)
    {
        super(pos, pos1);
    }
    
    //move, or shift
    public
    void move(int x, int y, int z)
    {
        // Both bounds shift by the same amount, so sizes and amt stay valid without reloadRest.
        minX += x;
        maxX += x;
        minY += y;
        maxY += y;
        minZ += z;
        maxZ += z;
        
        changed |= x != 0 || y != 0 || z != 0;
    }
    
    //set with 6 values, 2 points
    @Override public
    void set(int x, int y, int z, int x1, int y1, int z1)
    {
        // Bounds are captured first so the flag rises only when the normalised corners really
        // differ.
        int oldMinX = minX, oldMaxX = maxX, oldMinY = minY, oldMaxY = maxY, oldMinZ = minZ, oldMaxZ = maxZ;
        super.set(x, y, z, x1, y1, z1);
        changed |= oldMinX != minX
                || oldMaxX != maxX
                || oldMinY != minY
                || oldMaxY != maxY
                || oldMinZ != minZ
                || oldMaxZ != maxZ;
    }
    public
    void include(int x, int y, int z)
    {
        // Per axis only one bound can move: a point below min lowers min while x + 1 stays at or
        // below max, and the other way round, so comparing min + max sums catches any change.
        final int xChange = minX + maxX,
                yChange = minY + maxY,
                zChange = minZ + maxZ;
        minX = Integer.min(minX, x);
        minY = Integer.min(minY, y);
        minZ = Integer.min(minZ, z);
        // Max is exclusive, so including x needs max of at least x + 1.
        maxX = Integer.max(maxX, x + 1);
        maxY = Integer.max(maxY, y + 1);
        maxZ = Integer.max(maxZ, z + 1);
        
        reloadRest();
        changed |= xChange != minX + maxX
                || yChange != minY + maxY
                || zChange != minZ + maxZ;
    }
    public
    void include(class_2338 pos)
    {
        include(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    @Override public
    boolean hasChanged()
    {
        return changed;
    }
    @Override public
    void clearChanged()
    {
        changed = false;
    }
    public
    void set(class_2338 pos)
    {
        super.set(pos);
    }
    @Override public
    void set(class_2382 f, class_2382 s)
    {
        super.set(f, s);
    }
    @Override public
    void set(int x, int y, int z)
    {
        // This is checked before super.set overwrites the bounds, and any selection bigger than
        // one block counts as a change.
        changed |= amt != 1
                || minX != x
                || minY != y
                || minZ != z;
        super.set(x, y, z);
    }
    /**
     * Max is exclusive while set takes an inclusive second corner, hence the - 1.
     */
    @Override public
    void set(Selection selection)
    {
        set(selection.minX,
            selection.minY,
            selection.minZ,
            selection.maxX - 1,
            selection.maxY - 1,
            selection.maxZ - 1);
    }
    public
    void rotate(int clockwise)
    {
        // The rotation about Y is framed by translations by the min corner; the result replaces
        // the bounds through set, which raises changed if they differ.
        final Transform transform = new Transform();
        transform.reverseTranslate(minX, minY, minZ);
        transform.rotateY(clockwise);
        transform.translate(minX, minY, minZ);
        set(transform.transformI(this));
    }
    public
    void moveMinTo(class_2382 pos)
    {
        move(pos.method_10263() - minX,
             pos.method_10264() - minY,
             pos.method_10260() - minZ);
    }
}
