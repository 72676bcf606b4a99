/*
 * Measured lazy-list item that lays its placeables out one after another along the main axis. The
 * constructor takes the largest placeable main-axis size as mainAxisSize. place then writes an (x,
 * y) pair per placeable into placeOffsets, starting from a given offset. shift moves the stacked
 * coordinate of every pair, and currentMainAxisOffset, by a distance, so it applies to what place
 * wrote.
 */
package lazy.scroll;

import androidx.compose.ui.layout.Placeable;
import app.lazy2.InternalFailure;
import app.ui.core.VerticalAlignment;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.Collection;
import java.util.List;
import preconditions.PreconditionErrors;

public final class LazyMeasuredItem {
    public int currentMainAxisOffset;

    public final int index;

    public final List placeables;

    public final long offset;

    public final Object key;

    public final VerticalAlignment verticalAlignment;

    public final LayoutDirection layoutDirection;

    public final boolean reverseLayout;

    public final int mainAxisSize;

    /**
     * Two ints per placeable: index 2i holds x and 2i + 1 holds y. All entries are zero until
     * place runs.
     */
    public final int[] placeOffsets;

    /**
     * Integer.MIN_VALUE until place sets it.
     */
    public int mainAxisLimit;

    public LazyMeasuredItem(int index, int spacing, List list, long offset, Object key, VerticalAlignment verticalAlignment, LayoutDirection direction) {
        Orientation orientation0 = Orientation.Vertical;
        this.index = index;
        this.placeables = list;
        this.offset = offset;
        this.key = key;
        this.verticalAlignment = verticalAlignment;
        this.layoutDirection = direction;
        Orientation orientation1 = Orientation.Vertical;
        reverseLayout = false;
        int largestSize = 0;
        int size = ((Collection) list).size();
        // reverseLayout is set to false just above, so each step compares placeable.mainAxisSize.
        // An empty list leaves mainAxisSize at 0 and placeOffsets empty.
        for (int i = 0; i < size; i++) {
            Placeable placeable = (Placeable) list.get(i);
            largestSize = Math.max(largestSize, !this.reverseLayout ? placeable.mainAxisSize : placeable.crossAxisSize);
        }

        this.mainAxisSize = largestSize;
        this.placeOffsets = new int[this.placeables.size() * 2];
        this.mainAxisLimit = Integer.MIN_VALUE;
    }

    public final void place(int offset, int limit, int maxLimit) {
        this.currentMainAxisOffset = offset;
        boolean reverseLayout = this.reverseLayout;
        this.mainAxisLimit = reverseLayout ? maxLimit : limit;
        List placeables = this.placeables;
        int size = ((Collection) placeables).size();

        for (int i = 0; i < size; i++) {
            Placeable placeable = (Placeable) placeables.get(i);
            // Offsets are stored as (x, y) pairs
            int position = i * 2;
            int[] placeOffsets = this.placeOffsets;
            int step;
            if (reverseLayout) {
                // In this branch x centers the placeable across limit and y is the running offset;
                // a limit of 100 and a cross size of 30 give x = 35.
                float centered = (limit - placeable.crossAxisSize) / 2.0F;
                float directionFactor = 0.0F;
                if (this.layoutDirection != LayoutDirection.Ltr) {
                    directionFactor = 0.0F * -1;
                }
                placeOffsets[position] = Math.round((1 + directionFactor) * centered);
                position++;
                placeOffsets[position] = offset;
                step = placeable.mainAxisSize;
            } else {
                // In this branch x is the running offset and y comes from verticalAlignment over
                // maxLimit, and the offset advances by the cross size. Starting from 10 with cross
                // sizes 30 and 40, the x values are 10 and 40.
                placeOffsets[position] = offset;
                position++;
                VerticalAlignment verticalAlignment = this.verticalAlignment;
                if (verticalAlignment == null) {
                    // If the helper returns, InternalFailure is still thrown, so alignment never
                    // runs with null.
                    PreconditionErrors.throwNullCheckFailure("null verticalAlignment");
                    throw new InternalFailure();
                }
                placeOffsets[position] = verticalAlignment.align(placeable.mainAxisSize, maxLimit);
                step = placeable.crossAxisSize;
            }

            offset += step;
        }
    }

    public final void shift(int distance) {
        this.currentMainAxisOffset += distance;
        int[] placeOffsets = this.placeOffsets;
        int length = placeOffsets.length;

        for (int i = 0; i < length; i++) {
            boolean reverseLayout = this.reverseLayout;
            // Only the coordinate that place filled from the running offset moves: even (x)
            // entries normally, odd (y) entries when reversed. [10, 5, 40, 5] shifted by 20
            // becomes [30, 5, 60, 5].
            if (reverseLayout && i % 2 == 1 || !reverseLayout && i % 2 == 0) {
                placeOffsets[i] += distance;
            }
        }
    }
}
