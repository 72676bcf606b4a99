/*
 * Int-valued supplier over a TextLayoutScope whose result depends on kind. Kinds 0 and 1 give the
 * item count, and kind 2 gives the index being animated to or else the current index. Kind 3 picks
 * a settle index and returns scrollToIndex's result for it. Any other kind gives the current
 * index.
 */
package lazy.scroll;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import kotlin.jvm.functions.Function0;

public final class StateIntSupplier implements Function0 {

    public final TextLayoutScope state;
    public final int kind;

    public StateIntSupplier(TextLayoutScope state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0:
                result = state.itemCount();
                break;
            case 1:
                result = state.itemCount();
                break;
            case 2:
            {
                // While the scroll policy is animating, the pending index is reported instead of
                // the current one.
                if (state.scrollPolicy.isAnimating())
                    return state.pendingIndex.getIntValue();
                else
                    return state.currentIndex();
            }
            case 3: {
                TextLayoutScope lazyListState = state;
                MutableIntState targetIndex = lazyListState.targetIndex;
                int index;
                if (!lazyListState.scrollPolicy.isAnimating()) {
                    index = lazyListState.currentIndex();
                } else if (targetIndex.getIntValue() != -1) {
                    index = targetIndex.getIntValue();
                } else {
                    // Velocity needed to move on: the smaller of the default spacing and half the viewport, per viewport
                    float dist = Math.min(lazyListState.density.toPx(DensityAware.defaultSpacing), lazyListState.viewportHeight() / 2.0F);
                    // Suppose toPx of the spacing is 112 and the viewport is 800: min(112, 400) =
                    // 112 and the threshold is 0.14. A velocity of at least 0.14 in size moves to
                    // firstVisibleIndex, plus one when looking ahead; otherwise the current index
                    // stays.
                    float screenCount = Math.abs(dist / lazyListState.viewportHeight());
                    if (Math.abs(lazyListState.velocityState.value()) >= screenCount) {
                        boolean lookingAhead = ((Boolean) ((SnapshotMutableStateImpl) lazyListState.isLookingAhead).getValue()).booleanValue();
                        if (lookingAhead) {
                            index = lazyListState.firstVisibleIndex + 1;
                        } else {
                            index = lazyListState.firstVisibleIndex;
                        }
                    } else {
                        index = lazyListState.currentIndex();
                    }
                }
                result = lazyListState.scrollToIndex(index);
                break;
            }
            default:
                result = state.currentIndex();
        }
        return result;
    }
}
