/*
 * Feeds vertical drag deltas and fling velocity from nested scrolling into pull-to-refresh
 * callbacks. Downward drag that is left over after the child has scrolled goes to onPull after the
 * scroll. Upward drag goes to onPull before the child scrolls, so a pulled indicator is pushed
 * back first. Whatever onPull reports as consumed is returned as the y of the consumed offset.
 */
package app.pullrefresh

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class PullRefreshNestedScrollConnection(
    val onPull: CallableFunction,
    val onRelease: PullRefreshReleaseAdapter,
    val enabled: Boolean,
) : NestedScrollConnection {
    // Pulling down: the leftover downward drag moves the indicator.
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Only user drags count while enabled, and flings or other sources pass through untouched.
        if (enabled && source == NestedScrollSource.Drag) {
            if (available.y > 0.0f) {
                val pulled = (onPull.invoke(available.y) as Number).toFloat()
                return Offset(0.0f, pulled)
            }
        }
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // onRelease receives the fling's y velocity and the continuation. If it returns a value
        // directly instead of suspending, that value is used at once as the consumed y velocity.
        val released = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            onRelease.invoke(available.y, continuation)
        }
        return Velocity(0.0f, (released as Number).toFloat())
    }

    // Swiping up: the indicator is pushed back before the content scrolls.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Negative y means an upward swipe. With kind 0, onPull returns at most the current drag
        // offset, negated, so the rest still reaches the content.
        if (enabled && source == NestedScrollSource.Drag) {
            if (available.y < 0.0f) {
                val pulled = (onPull.invoke(available.y) as Number).toFloat()
                return Offset(0.0f, pulled)
            }
        }
        return Offset.Zero
    }
}
