/*
 * Stores a start and a length computed as end minus start, so (3, 7) gives length 4.
 */
package app.colorswatch;

public final class SizeRange {
    public final int start;
    public final int length;

    public SizeRange(int start, int end) {
        this.start = start;
        this.length = end - start;
    }
}
