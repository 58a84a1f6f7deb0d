package own.worlddrag.util;

public class NumberUtil {

    /**
     * Returns a similarized number depending on whether any decimal digits exist.
     * If the number is similar to an integer, the trailing ".0" is removed.
     * Accepts scientific notation.
     */
    public static String toString(double d) {
        // 3.0 gives "3" and 1.0E10 gives "1E10", while 1.5E10 stays "1.5E10" because only a ".0"
        // mantissa is cut. NaN and Infinity pass through unchanged.
        String out = d + "";
        int eIndex = out.indexOf("E");
        String suffix = "";
        if (eIndex != -1) {
            suffix = out.substring(eIndex);
            out = out.substring(0, eIndex);
        }

        int dIndex = out.indexOf(".");

        // dIndex is always found when this holds, since the text ends with ".0".
        if (similar(d, Math.round(d)) && out.endsWith(".0"))
            out = out.substring(0, dIndex);

        return out + suffix;
    }

    /**
     * Returns if a,b are similar by a high degree.
     * See rules in divideOrZero.
     *
     * @param a first number to compare
     * @param b second number to compare
     * @return true if numbers are similar
     */
    public static boolean similar(double a, double b) {
        // When b is zero the ratio falls back to 0, so only the absolute test can pass, and NaN is
        // never similar to anything. The ratio test covers large magnitudes, where adjacent
        // doubles are farther apart than the absolute threshold.
        double threshold = 1e-16;
        return (Math.abs(a - b) < threshold) || Math.abs(divideOrZero(a, b) - 1) < threshold;
    }

    /**
     * Returns the division of a over b, but if the resulting value is not finite, returns 0.
     *
     * @param a numerator
     * @param b denominator
     * @return a / b, but without fear of NaN or infinity
     */
    public static double divideOrZero(double a, double b) {
        // 1 / 0 and 0 / 0 both give 0.
        double c = a / b;
        if (!Double.isFinite(c)) return 0;
        return c;
    }

    public static boolean deepSimilar(double[] first, double[] second) {
        if (first == second)
            return true;
        if (first == null || second == null || first.length != second.length)
            return false;

        for (int i = 0, length = first.length; i < length; i++) {
            if (!similar(first[i], second[i])) return false;
        }

        return true;
    }

    /**
     * Remember, this does do the funny double to long conversion thing.
     */
    public static void deepSimilarize(double[] array) {
        // Math.round saturates at the long range and maps NaN to 0, which similar then rejects, so
        // such values are left unchanged.
        if (array == null)
            return;
        for (int i = 0, length = array.length; i < length; i++) {
            double value = array[i];
            long rounded = Math.round(value);
            if (similar(value, rounded))
                array[i] = rounded;
        }
    }

    /**
     * Integer-like values hash by the rounded long, so -0.0 and 0.0 hash alike to match
     * deepSimilar; other values use Double.hashCode.
     */
    public static int deepSimilarHash(double[] array) {
        if (array == null)
            return 0;
        int result = 1;

        for (var value : array) {
            long rounded = Math.round(value);
            if (similar(value, rounded))
                result = result * 31 + Long.hashCode(rounded);
            else
                result = result * 31 + Double.hashCode(value);
        }

        return result;
    }

    public static String toString(double[] array) {
        if (array == null) return "null";
        if (array.length == 0) return "[]";

        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < array.length - 1; i++)
            out.append(toString(array[i])).append(", ");
        return out + toString(array[array.length - 1]) + "]";
    }

    /**
     * Uses similar and returns the rounded value if similar.
     */
    public static double similarize(double value) {
        long rounded = Math.round(value);
        if (similar(value, rounded))
            return rounded;
        return value;
    }

}
