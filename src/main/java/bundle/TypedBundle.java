/*
 * Stores int, float and String values under int keys in three pairs of parallel arrays. Each put
 * appends at the next slot of its type and doubles both arrays of that pair when they are full.
 * Keys are not checked for duplicates, so putting the same key twice keeps both entries. toString
 * reports only the three counts.
 */
package bundle;

import java.util.Arrays;

public final class TypedBundle {
    /**
     * Each key array lines up index-for-index with its value array; every pair starts with room
     * for four entries.
     */
    public int[] intKeys = new int[4];
    public int[] intValues = new int[4];
    public int[] floatKeys = new int[4];
    public float[] floatValues = new float[4];
    public int[] stringKeys = new int[4];
    public String[] stringValues = new String[4];
    /**
     * Each count is the number of filled slots in its pair and also the next index to write.
     */
    public int intCount = 0;
    public int floatCount = 0;
    public int stringCount = 0;

    /**
     * Takes the value before the key, the reverse order of putInt and putString.
     */
    public final void putFloat(float value, int key) {
        int count = this.floatCount;
        int[] keys = this.floatKeys;
        // Growth example: the fifth putFloat finds count 4 equal to length 4, so both float arrays
        // become length 8 before slot 4 is written.
        if (count >= keys.length) {
            this.floatKeys = Arrays.copyOf(keys, keys.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.floatKeys;
        int slot = this.floatCount;
        currentKeys[slot] = key;
        this.floatValues[slot] = value;
        this.floatCount = slot + 1;
    }

    public final void putInt(int key, int value) {
        int count = this.intCount;
        int[] keys = this.intKeys;
        if (count >= keys.length) {
            this.intKeys = Arrays.copyOf(keys, keys.length * 2);
            int[] values = this.intValues;
            this.intValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.intKeys;
        int slot = this.intCount;
        currentKeys[slot] = key;
        this.intValues[slot] = value;
        this.intCount = slot + 1;
    }

    public final void putString(int key, String value) {
        int count = this.stringCount;
        int[] keys = this.stringKeys;
        if (count >= keys.length) {
            this.stringKeys = Arrays.copyOf(keys, keys.length * 2);
            String[] values = this.stringValues;
            this.stringValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] currentKeys = this.stringKeys;
        int slot = this.stringCount;
        currentKeys[slot] = key;
        this.stringValues[slot] = value;
        this.stringCount = slot + 1;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TypedBundle{mCountInt=").append(this.intCount).append(", mCountFloat=").append(this.floatCount)
                .append(", mCountString=");
        // The boolean count is printed as a fixed 0 because no boolean storage exists.
        return builder.append(this.stringCount).append(", mCountBoolean=0}").toString();
    }
}
