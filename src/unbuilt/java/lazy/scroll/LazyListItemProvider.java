/*
 * Reports which items are placed, for the lazy layout's beyond-bounds handling. It reads the
 * TextLayoutScope state and widens the visible range by startIndexOffset on both sides.
 * itemsPerViewport estimates how many items fit in the viewport.
 */
package lazy.scroll;

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState;
import app.collections.CollectionUtils;
import java.util.Collection;
import layoutinfo.LayoutInfoUtils;

public final class LazyListItemProvider implements LazyLayoutBeyondBoundsState {
    @Override
    public final int getFirstPlacedIndex() {
        // Moves the first visible index back by the offset but not below 0; a first visible index
        // of 1 with offset 2 gives 0.
        return Math.max(0, state.firstVisibleIndex - this.startIndexOffset);
    }

    @Override
    public final int getItemCount() {
        return state.itemCount();
    }

    @Override
    public final boolean getHasVisibleItems() {
        return !((Collection) state.layoutInfo().items).isEmpty();
    }

    @Override
    public final int itemsPerViewport() {
        TextLayoutScope state = this.state;
        // With no visible items the result is 0. Otherwise it is the viewport size divided by item
        // size plus spacing, with a minimum of 1: 1000 / (300 + 20) gives 3, and a zero step
        // returns 1 instead of dividing by zero.
        if (state.layoutInfo().items.size() == 0) {
            return 0;
        }

        int viewportSize = LayoutInfoUtils.mainAxisViewportSize(state.layoutInfo());
        int itemSizeWithSpacing = state.layoutInfo().spacing + state.layoutInfo().itemSize;
        if (itemSizeWithSpacing == 0) {
            return 1;
        }
        int count = viewportSize / itemSizeWithSpacing;
        if (count < 1) {
            return 1;
        }
        return count;
    }

    @Override
    public final int getLastPlacedIndex() {
        // The last visible item's index plus the offset, capped at the last valid index, itemCount
        // - 1.
        return Math.min(state.itemCount() - 1, ((LazyMeasuredItem)CollectionUtils.last(state.layoutInfo().items)).index + this.startIndexOffset);
    }

    public final TextLayoutScope state;
    public final int startIndexOffset;

    public LazyListItemProvider(TextLayoutScope state, int startIndexOffset) {
        this.state = state;
        this.startIndexOffset = startIndexOffset;
    }
}
