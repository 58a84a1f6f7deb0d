package own.worlddrag.util;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.class_2382;
import net.minecraft.class_243;

/**
 * Simple matrix class; values are stored row by row, so the value at (x, y) is at index x + width * y.
 * <p>
 * Note width being the vector count in a given matrix:
 * each column is a vector (1x3 = 1 vector, 3x3 = 3 vectors).
 */
public class Matrix {

    public final int width;
    public final int height;
    public final int size;
    public final double[] values;

    public Matrix(int width, int height, double... values) {
        this.width = width;
        this.height = height;
        this.size = width * height;
        // An array of exactly size entries is kept as given, not copied, so writes are shared with
        // the caller's array. Any other length is copied, truncated or padded with zeros.
        if (values.length == size) {
            this.values = values;
        } else {
            this.values = Arrays.copyOf(values, size);
        }
    }

    /**
     * Skips the length check, so callers must pass exactly size entries.
     */
    private Matrix(int width, int height, int size, double[] values) {
        this.width = width;
        this.height = height;
        this.size = size;
        this.values = values;
    }

    public static Matrix of(class_2382 vector) {
        return new Matrix(1, 3, 3, new double[]{vector.method_10263(), vector.method_10264(), vector.method_10260()});
    }

    public static Matrix of(class_243 vector) {
        return new Matrix(1, 3, 3, new double[]{vector.field_1352, vector.field_1351, vector.field_1350});
    }

    /**
     * @return a vector with size (1, 3) of the positions with the offset of 0.5 because blocks.
     */
    public static Matrix ofI(class_2382 vector) {
        return new Matrix(1, 3, 3, new double[]{vector.method_10263() + 0.5, vector.method_10264() + 0.5, vector.method_10260() + 0.5});
    }

    /**
     * Compares the sizes and the values by similarity.
     */
    @Override
    public boolean equals(Object object) {
        // Values compare through NumberUtil.similar, so -0.0 equals 0.0.
        return (this == object) || ((object instanceof Matrix matrix) && (this.width == matrix.width && this.height == matrix.height) && NumberUtil.deepSimilar(values, matrix.values));
    }

    @Override
    public int hashCode() {
        // deepSimilarHash hashes integer-like values by their rounded long, so -0.0 and 0.0 share
        // a hash as equals requires.
        return Objects.hash(width, height, NumberUtil.deepSimilarHash(values));
    }

    @Override
    public String toString() {
        return "Matrix{" +
                "height=" + height +
                ", width=" + width +
                ", values=" + NumberUtil.toString(values) +
                '}';
    }

    public boolean sameSize(Matrix matrix) {
        return this.width == matrix.width && this.height == matrix.height;
    }

    public void ensureSameSize(Matrix matrix) {
        if (!sameSize(matrix))
            throw new IllegalArgumentException("wrong size: " + matrix + " instead of: " + this);
    }

    public boolean canMultiply(Matrix matrix) {
        return this.width == matrix.height;
    }

    public void ensureCanMultiply(Matrix matrix) {
        if (!canMultiply(matrix))
            throw new IllegalArgumentException("wrong size: the width " + this.width + " should match the other matrix height " + matrix.height);
    }

    /**
     * Checks the given matrix, not this one.
     */
    public boolean hasSize(Matrix to, int width, int height) {
        return (to.width == width && to.height == height);
    }

    public void ensureHasSize(Matrix to, int width, int height) {
        if (!hasSize(to, width, height))
            throw new IllegalArgumentException("wrong size: the width " + to.width + " is expected to be " + width + " and the height " + to.height + " is expected to be " + height);
    }

    /**
     * modifies this vector with the values added based on that of the specified vector.
     */
    public void add(Matrix matrix) {
        addTo(matrix, this);
    }

    /**
     * modifies this vector with the values subtracted based on that of the specified vector.
     */
    public void subtract(Matrix matrix) {
        subtractTo(matrix, this);
    }

    public Matrix sum(Matrix matrix) {
        Matrix out = new Matrix(this.width, this.height);
        addTo(matrix, out);
        return out;
    }

    public Matrix difference(Matrix matrix) {
        Matrix out = new Matrix(this.width, this.height);
        subtractTo(matrix, out);
        return out;
    }

    /**
     * modifies a specified vector with the values of this added based on that of the specified vector.
     */
    public void addTo(Matrix matrix, Matrix to) {
        // to may be this, since each index is read before it is written.
        ensureSameSize(matrix);
        ensureSameSize(to);

        for (int i = 0; i < size; i++) {
            to.values[i] = (values[i] + matrix.values[i]);
        }
    }

    /**
     * modifies a specified vector with the values of this subtracted based on that of the specified vector.
     */
    public void subtractTo(Matrix matrix, Matrix to) {
        ensureSameSize(matrix);
        ensureSameSize(to);

        for (int i = 0; i < size; i++) {
            to.values[i] = (values[i] - matrix.values[i]);
        }
    }

    public double get(int x, int y) {
        return values[x + width * y];
    }

    public void set(int x, int y, double d) {
        values[x + width * y] = d;
    }

    public double get(int i) {
        return values[i];
    }

    public void set(int i, double d) {
        values[i] = d;
    }

    public Matrix copy() {
        return new Matrix(width, height, values.clone());
    }

    /**
     * height and width rules still apply.
     */
    public Matrix product(Matrix matrix) {
        // The result is matrix.width wide and this.height tall; a 3x3 times a 1x3 vector gives a
        // 1x3 vector.
        Matrix out = new Matrix(matrix.width, this.height);
        productTo(matrix, out);
        return out;
    }

    /**
     * Multiplies a matrix to another.
     */
    public void productTo(Matrix matrix, Matrix to) {
        ensureCanMultiply(matrix);
        ensureHasSize(to, matrix.width, height);

        // to must be a different object from this and matrix, because results are stored while
        // both are still being read.
        for (int i = 0; i < to.size; i++) {
            double result = 0;
            // The result row is i / to.width (equal to matrix.width after the size check) and
            // starts at row * width in this; the column is i % to.width. For 3x3 times 1x3, i = 2
            // gives firstI 6 and secondI 0.
            int firstI = (i / matrix.width) * width;
            int secondI = i % to.width;

            for (int a = 0; a < width; a++) {
                result +=
                        values[firstI + a] *
                                matrix.values[secondI + a * matrix.width];
            }

            to.values[i] = result;
        }
    }

    /**
     * This is just so matrices containing integral values can show them as true integers when converting them.
     */
    public void similarize() {
        // Rounds in place only the values NumberUtil.similar accepts as integers; the others stay
        // as they are.
        for (int i = 0; i < values.length; i++)
            values[i] = NumberUtil.similarize(values[i]);
    }

}
