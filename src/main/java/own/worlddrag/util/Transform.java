package own.worlddrag.util;

import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_3532;

import own.worlddrag.selection.Selection;

/**
 * A rotation around the Y axis in quarter turns, followed by a translation (offset).
 */
public class Transform {

    private static final Matrix DEFAULT = new Matrix(3, 3,
            1, 0, 0,
            0, 1, 0,
            0, 0, 1
    );

    /**
     * Maps (x, y, z) to (-z, y, x), so (1, 0, 0) goes to (0, 0, 1). HALF then gives (-x, y, -z)
     * and ANTI_QUARTER gives (z, y, -x).
     */
    private static final Matrix QUARTER = new Matrix(3, 3,
            0, 0, -1,
            0, 1, 0,
            1, 0, 0
    );

    private static final Matrix HALF = QUARTER.product(QUARTER);
    private static final Matrix ANTI_QUARTER = HALF.product(QUARTER);

    /**
     * Indexed by the quarter-turn count 0 to 3 used in rotateY.
     */
    private static final Matrix[] rotations = new Matrix[]{
            DEFAULT, QUARTER, HALF, ANTI_QUARTER
    };

    private Matrix transform;
    private Matrix offset;

    private float totalYRotation;

    public Transform() {
        transform = DEFAULT.copy();
        offset = new Matrix(1, 3);

        totalYRotation = 0;
    }

    public void transformTo(Matrix vector, Matrix to) {
        transform.productTo(vector, to);
        to.add(offset);
    }

    /**
     * transform first then apply translation vector (offset).
     */
    public Matrix transform(Matrix vector) {
        Matrix out = transform.product(vector);
        out.add(offset);
        return out;
    }

    public float getTotalYRotation() {
        return totalYRotation;
    }

    public void rotateY(int clockwise) {
        // Masking keeps the count in 0..3, so -1 acts as 3 and 5 as 1.
        clockwise = clockwise & 0x3;
        if (clockwise == 0) return;
        totalYRotation = class_3532.method_15393(totalYRotation + (float) clockwise * 90);

        var rotation = rotations[clockwise];
        assert rotation != null;
        // Every stored matrix is a Y rotation, and these commute. Post-multiplying plus rotating
        // the offset therefore yields R(Tv + o): the new turn applies to the whole previous
        // result, including earlier translations.
        transform = transform.product(rotation);
        offset = rotation.product(offset);
    }

    /**
     * Applied after the rotation; a later rotateY rotates this translation too.
     */
    public void translate(Matrix vector) {
        offset.add(vector);
    }

    public void translate(double x, double y, double z) {
        offset.add(new Matrix(1, 3, x, y, z));
    }

    public void translate(class_2382 vec3i) {
        translate(vec3i.method_10263(), vec3i.method_10264(), vec3i.method_10260());
    }

    public void translate(class_243 vector) {
        translate(vector.method_10216(), vector.method_10214(), vector.method_10215());
    }

    public void reverseTranslate(double x, double y, double z) {
        offset.subtract(new Matrix(1, 3, x, y, z));
    }

    public void reverseTranslate(int x, int y, int z) {
        offset.subtract(new Matrix(1, 3, x, y, z));
    }

    public void reverseTranslate(class_2382 vec3i) {
        reverseTranslate(vec3i.method_10263(), vec3i.method_10264(), vec3i.method_10260());
    }

    public void reverseTranslate(class_243 vector) {
        reverseTranslate(vector.method_10216(), vector.method_10214(), vector.method_10215());
    }

    /**
     * Remember, these transformations align on the North West corner of the BlockPos, just like the selection.
     */
    public class_243 transform(double x, double y, double z) {
        // No centring or flooring here, unlike transformI.
        Matrix tempIn = new Matrix(1, 3, x, y, z);
        Matrix tempOut = new Matrix(1, 3);
        transformTo(tempIn, tempOut);

        double[] values = tempOut.values;
        return new class_243(values[0], values[1], values[2]);
    }

    /**
     * Remember, these transformations align on the North West corner of the BlockPos, just like the selection.
     * The block is centred with an offset of 0.5 before transforming and the values are floored afterwards.
     */
    public class_2382 transformI(int x, int y, int z) {
        // Centring selects the block cell rather than its corner. After a quarter turn, block (0,
        // 0, 0) is centred at (-0.5, 0.5, 0.5) and floors to (-1, 0, 0), while its corner would
        // stay at (0, 0, 0), the wrong cell.
        Matrix tempIn = new Matrix(1, 3, x + 0.5, y + 0.5, z + 0.5);
        Matrix tempOut = new Matrix(1, 3);
        transformTo(tempIn, tempOut);

        double[] values = tempOut.values;
        return new class_2382(
                class_3532.method_15357(values[0]),
                class_3532.method_15357(values[1]),
                class_3532.method_15357(values[2])
        );
    }

    public class_243 transform(class_243 vec3d) {
        return transform(vec3d.field_1352, vec3d.field_1351, vec3d.field_1350);
    }

    public void transformI(class_2338.class_2339 pos) {
        // The centred, transformed result is written back into the given mutable position.
        Matrix tempIn = Matrix.ofI(pos);
        Matrix tempOut = new Matrix(1, 3);
        transformTo(tempIn, tempOut);

        double[] values = tempOut.values;
        pos.method_10102(values[0], values[1], values[2]);
    }

    /**
     * Max coordinates are exclusive, so max - 1 is the last block; both corner blocks go through
     * the centred cell transform.
     */
    public Selection transformI(Selection selection) {
        return new Selection(
                transformI(selection.minX(), selection.minY(), selection.minZ()),
                transformI(selection.maxX() - 1, selection.maxY() - 1, selection.maxZ() - 1));
    }

    /**
     * Remember, these transformations align on the North West corner of the BlockPos, just like the selection.
     *
     * @param selection   the selection that will be transformed to the dimension
     * @param at          where the selection will be placed
     * @param orientation which 90 degree rotation to apply
     */
    public static Transform create(Selection selection, class_2338 at, int orientation) {
        Transform transform = new Transform();
        // Rotation comes first on a zero offset, so relativeMin is the rotated minimum corner
        // alone and the translation added next is not rotated.
        transform.rotateY(orientation);

        class_2338 relativeMin = transform.transformI(selection).minPos();
        transform.translate(at.method_10059(relativeMin));

        return transform;
    }

    public class_2338 transformI(class_2338 pos) {
        Matrix tempIn = Matrix.ofI(pos);
        Matrix tempOut = new Matrix(1, 3);
        transformTo(tempIn, tempOut);

        double[] values = tempOut.values;
        return new class_2338(
                class_3532.method_15357(values[0]),
                class_3532.method_15357(values[1]),
                class_3532.method_15357(values[2])
        );
    }

    @Override
    public String toString() {
        return "Transform{" +
                "transform=" + transform +
                ", offset=" + offset +
                ", totalYRotation=" + totalYRotation +
                '}';
    }
}
