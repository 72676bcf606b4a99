/*
 * Scroll hooks driven by a TextLayoutScope, where each packed long carries two floats, the first
 * in the high 32 bits and the second in the low 32 bits. sampleDelay acts only for flags 1 and a
 * non-zero velocity: it clamps the first float of consumed to a one-item window at the velocity's
 * target and hands it to the scroll policy's onFling. windowSize acts only for flags 2 and cancels
 * if that float is non-zero.
 */
package lazy.scroll;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.Velocity;
import coroutine.flow2.SuspendableFlowOps;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlin.ranges.RangesKt;

public final class LazyNestedScrollConnection implements SuspendableFlowOps {
    @Override
    public final Object collectRange(long consumed, long start, Continuation end) {
        return new Velocity(Velocity.copy(start, 0.0f, 0.0f, 1));
    }

    @Override
    public final long sampleDelay(int flags, long consumed) {
        if (flags != 1) {
            return 0;
        }
        ResetScaleStep velocityHolder = state.velocityState;
        // Velocities within 1e-06 of zero count as none, so 0 is returned and nothing is consumed.
        if (!(Math.abs(velocityHolder.value()) > 1e-06)) {
            return 0;
        }

        float viewportHeight = state.viewportHeight();
        ResetScaleStep velocityHolder2 = state.velocityState;
        float itemSize = state.layoutInfo().itemSize + state.layoutInfo().spacing;
        float scrollSign = Math.signum(velocityHolder2.value());
        float scrollOffset = -scrollSign * itemSize;
        float targetScrollOffset = viewportHeight * velocityHolder2.value();
        float estimatedMaxScroll = targetScrollOffset + scrollOffset;
        float remainingToScroll = Float.intBitsToFloat((int) (consumed >> 32));

        // With a viewport height of 1000, a velocity of 0.2 and item plus spacing of 100, the
        // target is 200 and the window is [100, 200]. A first float of 350 clamps to 200, and -200
        // goes to onFling.
        float minOffset = velocityHolder2.value() > 0 ? estimatedMaxScroll : targetScrollOffset;
        float maxOffset = velocityHolder2.value() > 0 ? targetScrollOffset : estimatedMaxScroll;
        float expectedConsumedUnit = -RangesKt.coerceIn(remainingToScroll, minOffset, maxOffset);

        // Apply the scroll
        float consumedUnit = -state.scrollPolicy.onFling(expectedConsumedUnit);
        float remainingUnit = Float.intBitsToFloat((int) (consumed & 0xFFFFFFFFL));

        // The & 0xFFFFFFFFL mask stops a negative second float's sign bits from overwriting the
        // high half.
        return (long) (Float.floatToRawIntBits(consumedUnit)) << 32 | (long) (Float.floatToRawIntBits(remainingUnit)) & 0xFFFFFFFFL;
    }

    @Override
    public final long windowSize(int flags, long available, long consumed) {
        if (flags != 2) {
            return 0;
        }
        if (Float.intBitsToFloat((int) (consumed >> 32)) != 0.0f) {
            throw new CancellationException("Scroll cancelled");
        }
        return 0;
    }

    public final TextLayoutScope state;

    public LazyNestedScrollConnection(TextLayoutScope owner) {
        Orientation orientation0 = Orientation.Vertical;
        state = owner;
    }
}
