/*
 * Immutable holder for a start and end long, set once in the constructor.
 */
package app.range;

public final class Range {
    public final long start;
    public final long end;

    public Range(int i, long start, long end) {
        this.start = start;
        this.end = end;
    }
}
