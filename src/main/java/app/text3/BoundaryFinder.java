/*
 * Maps a text offset to the next or previous start or end boundary.
 */
package app.text3;

public interface BoundaryFinder {
    int nextStartBoundary(int offset);

    int previousStartBoundary(int offset);

    int nextEndBoundary(int offset);

    int previousEndBoundary(int offset);
}
