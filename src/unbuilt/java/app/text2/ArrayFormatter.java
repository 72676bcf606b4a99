package app.text2;

import app.collections.CollectionUtils;
import lazy.ByteArrayIterable;
import lazy.IntArrayIterable;
import lazy.LongArrayIterable;
import lazy.ShortArrayIterable;

/**
 * Formats primitive arrays as "[a, b]"; null arrays become the text "null".
 */
public class ArrayFormatter extends BaseFormatter {
    public ArrayFormatter() {
        super(0);
    }

    public static String formatBytes(byte[] array) {
        if(array == null) {
            return "null";
        }

        // Flag 56 tells joinToString which optional arguments take their defaults; separator,
        // prefix and postfix are given.
        String s = CollectionUtils.joinToString$default(
            new ByteArrayIterable(array),
            ", ",
            "[",
            "]",
            null,
            56
        );
        // An empty array gives "[]".
        return s == null ? "null" : s;
    }

    public static String formatInts(int[] array) {
        if(array == null) {
            return "null";
        }

        String s = CollectionUtils.joinToString$default(
            new IntArrayIterable(array),
            ", ",
            "[",
            "]",
            null,
            56
        );
        // Same empty and null handling as formatBytes.
        return s == null ? "null" : s;
    }

    public static String formatLongs(long[] array) {
        if(array == null) {
            return "null";
        }

        String s = CollectionUtils.joinToString$default(
            new LongArrayIterable(array),
            ", ",
            "[",
            "]",
            null,
            56
        );
        // Same empty and null handling as formatBytes.
        return s == null ? "null" : s;
    }

    public static String formatShorts(short[] array) {
        if(array == null) {
            return "null";
        }

        String s = CollectionUtils.joinToString$default(
            new ShortArrayIterable(array),
            ", ",
            "[",
            "]",
            null,
            56
        );
        // Same empty and null handling as formatBytes.
        return s == null ? "null" : s;
    }
}
