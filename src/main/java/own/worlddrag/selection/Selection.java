/*
 * Describes an axis-aligned box of block positions with inclusive minimum and exclusive maximum
 * bounds, plus sizes and a block count amt derived from them. Positions map to a flat index with x
 * varying fastest, then y, then z, and back again, so per-position data can live in a flat array.
 * The set methods take two inclusive corners in either order and normalise them. contains,
 * intersects, raycast and toBox treat the maximum as exclusive.
 */
package own.worlddrag.selection;

import java.util.Iterator;
import java.util.Objects;

import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

public
class Selection implements Iterable<class_2338>
{
    /**
     * Each max is one past the last block on its axis; the sizes and amt must be refreshed by
     * reloadRest or resetRest whenever the bounds change.
     */
    int minX, maxX,
        minY, maxY,
        minZ, maxZ,
        sizeX, sizeY, sizeZ,
        amt;
    public
    Selection()
    {
        set(0, 0, 0);
    }
    public
    Selection(int x, int y, int z)
    {
        set(x, y, z);
    }
    
    public
    Selection(int x, int y, int z, int x1, int y1, int z1)
    {
        set(x, y, z, x1, y1, z1);
    }
    public
    Selection(Selection selection)
    {
        minX = selection.minX;
        minY = selection.minY;
        minZ = selection.minZ;
        maxX = selection.maxX;
        maxY = selection.maxY;
        maxZ = selection.maxZ;
        sizeX = selection.sizeX;
        sizeY = selection.sizeY;
        sizeZ = selection.sizeZ;
        amt   = selection.amt;
    }
    public
    Selection(class_2382 pos)
    {
        this(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }
    public
    Selection(class_2382 pos, class_2382 pos1)
    {
        this(pos.method_10263(),  pos.method_10264(),  pos.method_10260(),
             pos1.method_10263(), pos1.method_10264(), pos1.method_10260());
    }

    /**
     * Correct only for a one-block box, where every size is 1.
     */
    void resetRest()
    {
        sizeX = 1;sizeY = 1;sizeZ = 1;
        amt = 1;
    }

    void reloadRest()
    {
        sizeX = maxX - minX;
        sizeY = maxY - minY;
        sizeZ = maxZ - minZ;
        amt = sizeX * sizeY * sizeZ;
    }
    
    public
    int maxX() { return maxX; }
    public
    int maxY() { return maxY; }
    public
    int maxZ() { return maxZ; }
    
    public
    int minX() { return minX; }
    public
    int minY() { return minY; }
    public
    int minZ() { return minZ; }
    
    public
    int sizeX() { return sizeX; }
    public
    int sizeY() { return sizeY; }
    public
    int sizeZ() { return sizeZ; }
    
    public
    int amt() { return amt; }

//---------------------------------------------------------------Index stuff
    public //returns the index of the given position within the selection
    int getIndex(int x, int y, int z)
    {
        // Example: min (0,0,0), size 4 by 3 by 2, position (1,2,1) gives 1 + 2*4 + 1*12 = 21;
        // bounds are not checked.
        return x - minX
                + (y - minY) * sizeX
                + (z - minZ) * sizeX * sizeY;
    }
    public //assumes the position lies inside the selection
    int getIndex(class_2382 pos)
    {
        return getIndex(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }
    
    /**
     * These reverse getIndex: index 21 in the 4 by 3 by 2 box gives x 21%4 = 1, y (21/4)%3 = 2, z
     * 21/12 = 1, each offset by the min corner.
     */
    public
    int getX(int index) { return index%sizeX + minX; }
    public
    int getY(int index) { return (index/sizeX)%sizeY + minY; }
    public
    int getZ(int index) { return index/(sizeX*sizeY) + minZ; }
    
    public
    int getIndexRelative(int rx, int ry, int rz) //assuming they are relative. AND have the dimensionSize
    {
        // Same layout as getIndex, with coordinates already measured from the min corner.
        return rx + ry * sizeX + rz * sizeX * sizeY;
    }
    public
    int getRelativeX(int index) { return index%sizeX; }
    public
    int getRelativeY(int index) { return (index/sizeX)%sizeY; }
    public
    int getRelativeZ(int index) { return index/(sizeX*sizeY); }
//----------------------------------------------------------------------------
    @Override
    public
    String toString()
    {
        return "(" + minX + "," + minY + "," + minZ + "->" + maxX + "," + maxY + "," + maxZ + ")";
    }
    @Override @NotNull
    public
    Iterator<class_2338> iterator()
    {
        // The iterator takes inclusive corners, hence max - 1.
        return class_2338.method_10094(minX, minY, minZ, maxX - 1, maxY - 1, maxZ - 1).iterator();
    }
//---------------------------------------------------------------Set stuff
    void set(int x, int y, int z)
    {
        minX = x;maxX = x + 1;
        minY = y;maxY = y + 1;
        minZ = z;maxZ = z + 1;
        resetRest();
    }
    void set(int x, int y, int z, int x1, int y1, int z1)
    {
        // Either corner may be the smaller; the larger plus 1 becomes the exclusive max, so x
        // values 3 and 1 give minX 1, maxX 4 and sizeX 3.
        minX = Integer.min(x, x1);maxX = Integer.max(x, x1) + 1;
        minY = Integer.min(y, y1);maxY = Integer.max(y, y1) + 1;
        minZ = Integer.min(z, z1);maxZ = Integer.max(z, z1) + 1;
        reloadRest();
    }
    
    /**
     * Turning the bounds back into inclusive corners with - 1 lets set add the 1 again and
     * recompute the sizes.
     */
    void set(Selection selection)
    {
        set(selection.minX,
            selection.minY,
            selection.minZ,
            selection.maxX - 1,
            selection.maxY - 1,
            selection.maxZ - 1);
    }
//raycast
    public
    class_243 raycast(class_243 from, class_243 to)
    {
        // A start point already inside is its own hit; otherwise the box is tested against the
        // segment, and null comes back when that test finds nothing.
        if(contains(from)) return from;
        return new class_238(minX, minY, minZ, maxX, maxY, maxZ).method_992(from, to).orElse(null);
    }
//---------------------------------------------------------------Min Max Set stuff
    void set(class_2382 pos)
    {
        set(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }
    void set(class_2382 f, class_2382 s)
    {
        set(f.method_10263(), f.method_10264(), f.method_10260(),
            s.method_10263(), s.method_10264(), s.method_10260());
    }
//---------------------------------------------------------------utils
    public
    class_243 getCenter()
    {
        // Bounds sit on block edges, so the centre adds half the size: min 0 with size 3 gives
        // 1.5.
        return new class_243(minX + sizeX * 0.5, minY + sizeY * 0.5, minZ + sizeZ * 0.5);
    }
    public
    class_243 getHalf()
    {
        return new class_243(sizeX * 0.5, sizeY * 0.5, sizeZ * 0.5);
    }
    public
    boolean intersects(Selection selection)
    {
        // Strict comparisons with exclusive maxima mean boxes that only touch do not intersect,
        // such as one with maxX 5 and another with minX 5.
        return maxX > selection.minX &&
               minX < selection.maxX &&
               maxY > selection.minY &&
               minY < selection.maxY &&
               maxZ > selection.minZ &&
               minZ < selection.maxZ;
    }
    @Override public
    boolean equals(Object object)
    {
        // Only bounds are compared, since sizes and amt follow from them; hashCode uses the same
        // six fields.
        return this == object || object instanceof Selection selection
                                 && minX == selection.minX
                                 && maxX == selection.maxX
                                 && minY == selection.minY
                                 && maxY == selection.maxY
                                 && minZ == selection.minZ
                                 && maxZ == selection.maxZ;
    }
    @Override public
    int hashCode()
    {
        return Objects.hash(minX, maxX, minY, maxY, minZ, maxZ);
    }
    public
    class_2338 minPos()
    {
        return new class_2338(minX, minY, minZ);
    }
    public
    String blockAreaString() //both corners, space separated, max corner inclusive
    {
        return minX + " " +
               minY + " " +
               minZ + " " +
              (maxX - 1) + " " +
              (maxY - 1) + " " +
              (maxZ - 1);
    }
    public //min corner, space separated
    String minPosString()
    {
        return minX + " " + minY + " " + minZ;
    }
    public
    boolean contains(class_2382 pos)
    {
        // Half-open test, so a coordinate equal to max lies outside.
        return minX <= pos.method_10263() &&
               minY <= pos.method_10264() &&
               minZ <= pos.method_10260() &&
               maxX > pos.method_10263() &&
               maxY > pos.method_10264() &&
               maxZ > pos.method_10260();
    }
    public
    boolean contains(class_243 pos)
    {
        // Same half-open test for fractional points: 4.999 is inside a box with maxX 5, but 5.0 is
        // not.
        return minX <= pos.method_10216() &&
               minY <= pos.method_10214() &&
               minZ <= pos.method_10215() &&
               maxX > pos.method_10216() &&
               maxY > pos.method_10214() &&
               maxZ > pos.method_10215();
    }
    public
    class_238 toBox()
    {
        return new class_238(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
