/*
 * Stateless column mode: every instance equals every other, hashes alike and prints the same fixed
 * text.
 */
package app.carousel;

public final class ScrollColumnConfig implements ColumnMode {

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScrollColumnConfig)) return false;
        return true;
    }

    /**
     * Boolean.hashCode(false) is 1237, one value shared by all instances as equals requires.
     */
    public int hashCode() {
        return Boolean.hashCode(false);
    }

    public String toString() {
        return "ScrollColumn(isScrollEnabled=false)";
    }
}
