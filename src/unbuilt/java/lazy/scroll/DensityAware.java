/*
 * Shared defaults for the lazy scroll code: a unit density, a spacing value that StateIntSupplier
 * converts with density.toPx, and an empty default LayoutDirectionState built from EmptyItems,
 * zero sizes, no overscroll and its own coroutine scope. itemOffset turns an item index into a
 * main-axis offset that is never negative.
 */
package lazy.scroll;

import app.collections.EmptyItems;
import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import app.ui.placement.ItemPlacementBlock;
import coroutine.core.CoroutineBridge;
import coroutine.scope.CoroutineScopeHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.RangesKt;

public abstract class DensityAware {

    public static final LayoutDirectionState defaultState;

    public static final UnitDensity unitDensity;

    public static final float defaultSpacing;

    static {
        defaultSpacing = 56;
        EmptyItems emptyItemsList;
        emptyItemsList = EmptyItems.INSTANCE;
        Orientation orientation = Orientation.Vertical;
        ItemPlacementBlock placementBlock = new ItemPlacementBlock(2);
        CoroutineScopeHolder holder = CoroutineBridge.createScope(EmptyCoroutineContext.INSTANCE);
        defaultState = new LayoutDirectionState(emptyItemsList, 0, 0, 0, 0, 0, 0, OverscrollEffect.NONE, placementBlock, holder);
        unitDensity = new UnitDensity();
    }

    public static final long itemOffset(LayoutDirectionState state, int index) {
        // index is widened to long before multiplying, so the product cannot overflow int. For
        // example, index 3, item size 100, spacing 10 and no padding give 3 * 110 - 100 = 230.
        long value = (long) index * (state.itemSize + state.spacing) + -state.endPadding + state.startPadding - state.itemSize;
        Orientation orientation = state.orientation;
        Orientation horizontal = Orientation.Horizontal;
        long viewportSize = state.viewportSize();

        int mainAxisViewport;
        if (orientation == horizontal) {
            // The high 32 bits of viewportSize are used for a horizontal state and the low 32 bits
            // otherwise.
            mainAxisViewport = (int) (viewportSize >> 32);
        } else {
            mainAxisViewport = (int) (viewportSize & 0xFFFFFFFFL);
        }

        // coerceIn(0, 0, viewport) is 0 for any non-negative viewport, so overflow equals the
        // viewport size. With a 200 viewport the example gives 230 - 200 = 30, and anything below
        // zero returns 0.
        int overflow = mainAxisViewport - RangesKt.coerceIn(0, 0, mainAxisViewport);
        long offset = value - overflow;
        if (offset < 0)
            return 0;
        else return offset;
    }
}
