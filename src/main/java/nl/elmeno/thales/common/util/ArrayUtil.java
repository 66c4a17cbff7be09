package nl.elmeno.thales.common.util;

/**
 * Array helpers.
 */
public class ArrayUtil {

    /**
     * Index of the first element equal to value, or -1 when there is none (also for a null array).
     */
    public static <T> int getIndex(T[] array, T value) {
        if (array == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            // A null-safe comparison. A null value matches the first null element, e.g. [a, null]
            // with null gives 1.
            if (array[i] == null ? value == null : array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
