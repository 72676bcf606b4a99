/*
 * Dispatches a two-argument call to a member of receiver, chosen by kind. Kind 0 handles the
 * release of a pull: it may fire the refresh callback, animates the offset back to 0, resets the
 * drag offset and reports how much fling velocity it consumed. Kind 1 renders ShapeHolder content,
 * and the fallback sets the app-wide night mode from an AddressEvent.
 */
package app.pullrefresh

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composer
import app.settings.AddressEvent
import app.shapes.ShapeHolder
import kotlinx.coroutines.launch

/**
 * Two-argument function bound to [receiver]; [kind] selects which member is called.
 */
class PullRefreshReleaseAdapter(
    private val receiver: Any,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val floatValue = (p1 as Number).toFloat()
                val state = receiver as PullRefreshState
                val refreshing = state.isRefreshing()
                val dragOffset = state.dragOffset
                var consumed = 0.0f
                if (!refreshing) {
                    // The refresh callback fires only when progress is strictly greater than the
                    // pull distance, and progress exactly at the distance does not trigger it.
                    if (state.getProgress() > state.pullDistance.floatValue) {
                        (state.onRefreshState.value as () -> Unit).invoke()
                    }
                    state.animationScope.launch(block = PullRefreshOffsetAnimation(state, 0.0f))
                    // A downward fling after an actual drag is consumed entirely. For example, a
                    // velocity of 800 with a drag offset of 40 gives 800, while -800 or a zero
                    // drag offset gives 0.
                    consumed = if (dragOffset.floatValue == 0.0f || floatValue < 0.0f) 0.0f else floatValue
                    dragOffset.floatValue = 0.0f
                }
                return consumed
            }

            1 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                (receiver as ShapeHolder).content(composer, intValue)
                return Unit
            }

            else -> {
                val event = p1 as AddressEvent
                val mode = when (event) {
                    // Each AddressEvent maps to one AppCompat night mode, and any other value
                    // throws NoWhenBranchMatchedException before the mode is set.
                    AddressEvent.FIRST -> AppCompatDelegate.MODE_NIGHT_NO
                    AddressEvent.SECOND -> AppCompatDelegate.MODE_NIGHT_YES
                    AddressEvent.THIRD -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    else -> throw NoWhenBranchMatchedException()
                }
                AppCompatDelegate.setDefaultNightMode(mode)
                return Unit
            }
        }
    }
}
