/*
 * Fling behavior that runs a decay fling and then aligns the result to item steps tracked by the
 * TextLayoutScope state, using its remainingOffset and averageItemSize.
 */
package lazy.scroll;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.foundation.gestures.FlingBehavior;
import kotlin.ranges.RangesKt;

public final class LazySnapOffset implements FlingBehavior {
    @Override
    public final float performFling(float velocity, float offset, float max) {
        float flingResult = decayAnimation.performFling(velocity, offset, max);

        // Whether the fling carries past either end of the range
        boolean hasBounded = velocity > 0.0F ? velocity + offset > max : velocity + offset <= 0.0F;

        float closestOffset = Math.abs(flingResult);
        TextLayoutScope state = this.state;
        // With no decay distance, or a fling that stays inside the range, the result is the
        // negated remainingOffset. It gains one average item when looking ahead and is clamped to
        // [-max, max]. A remainingOffset within 1e-06 of zero gives 0.
        if (closestOffset == 0.0f || !hasBounded) {
            if (Math.abs(state.remainingOffset) < 1e-06) {
                return 0.0F;
            }
            float targetOffset = state.remainingOffset * -1.0F;
            boolean lookingAhead = ((Boolean) ((SnapshotMutableStateImpl) state.isLookingAhead).getValue()).booleanValue();
            return RangesKt.coerceIn(lookingAhead ? targetOffset + state.averageItemSize() : targetOffset, -max, max);
        }

        // Step item by item until the fling result is reached
        float currentItem;
        // Walks from -remainingOffset in average-item steps until it reaches or passes the decay
        // result. With remainingOffset 30, a step of 100 and a result of 250, the walk goes -30,
        // 70, 170, 270 and returns 270.
        for (currentItem = (float) state.remainingOffset * -1; flingResult > 0.0F && currentItem < flingResult; currentItem += (float) state.averageItemSize()) {}
        for (; flingResult < 0.0F && currentItem > flingResult; currentItem -= (float) state.averageItemSize()) {}

        return currentItem;
    }

    public final TextLayoutScope state;
    public final FlingBehavior decayAnimation;

    public LazySnapOffset(TextLayoutScope state, FlingBehavior decayAnimation) {
        this.state = state;
        this.decayAnimation = decayAnimation;
    }
}
