/*
 * Static helpers render byte, int, long and short arrays as text like "[1, 2, 3]" and return
 * "null" for a null array. Each one boxes the elements through asIterable and joins them with
 * Kotlin's joinToString.
 */
package app.text2;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public class ArrayFormatter extends BaseFormatter {
    /**
     * Passes 0 to the BaseFormatter(int) constructor, which ignores it.
     */
    public ArrayFormatter() {
        super(0);
    }

    /**
     * Example: {1, -2} gives "[1, -2]", and an empty array gives "[]". Limit -1 means no
     * truncation, so "..." is never appended.
     */
    public static String formatBytes(byte[] array) {
        if(array == null) {
            return "null";
        }

        // Separator, prefix and postfix are given; limit, truncated and transform are
        // joinToString's defaults.
        String s = CollectionsKt.joinToString(
            ArraysKt.asIterable(array),
            ", ",
            "[",
            "]",
            -1,
            "...",
            null
        );
        // Maps a null join result to "null", so callers always receive a non-null string.
        return s == null ? "null" : s;
    }

    public static String formatInts(int[] array) {
        if(array == null) {
            return "null";
        }

        String s = CollectionsKt.joinToString(
            ArraysKt.asIterable(array),
            ", ",
            "[",
            "]",
            -1,
            "...",
            null
        );
        return s == null ? "null" : s;
    }

    public static String formatLongs(long[] array) {
        if(array == null) {
            return "null";
        }

        String s = CollectionsKt.joinToString(
            ArraysKt.asIterable(array),
            ", ",
            "[",
            "]",
            -1,
            "...",
            null
        );
        return s == null ? "null" : s;
    }

    public static String formatShorts(short[] array) {
        if(array == null) {
            return "null";
        }

        String s = CollectionsKt.joinToString(
            ArraysKt.asIterable(array),
            ", ",
            "[",
            "]",
            -1,
            "...",
            null
        );
        return s == null ? "null" : s;
    }
}
