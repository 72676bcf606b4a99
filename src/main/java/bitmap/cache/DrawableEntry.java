/*
 * Immutable pair of a bitmap drawable and a flag that records whether the drawable came from
 * memory. Equality covers both fields.
 */
package bitmap.cache;

import android.graphics.drawable.BitmapDrawable;

public final class DrawableEntry {
    public final BitmapDrawable drawable;
    public final boolean fromMemory;

    public DrawableEntry(BitmapDrawable drawable, boolean fromMemory) {
        this.drawable = drawable;
        this.fromMemory = fromMemory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DrawableEntry) {
                DrawableEntry data = (DrawableEntry) other;
                BitmapDrawable otherDrawable = data.drawable;
                // Two entries are equal only when the drawables are equal and the flags match. A
                // null drawable in this entry throws NullPointerException here.
                if (this.drawable.equals(otherDrawable) && this.fromMemory == data.fromMemory) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the drawable hash times 31 plus the flag hash, so entries that equals treats
        // as equal get the same hash.
        int hash = this.drawable.hashCode() * 31;
        return Boolean.hashCode(this.fromMemory) + hash;
    }
}
