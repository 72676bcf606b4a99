/*
 * Nested-scroll connection that slides the bottom panel by an offset kept in [0,
 * maxBottomBarPanelOffset], where 0 is its resting position. onPreScroll turns each scroll delta
 * into a new offset. setOffset mirrors that offset into the shared progressState as a fraction of
 * the maximum. onPostScroll resets the panel, and snapToEnd animates it to the nearer end. Until
 * updateMaxOffset supplies a positive maximum, every offset clamps to 0 and snapping is skipped.
 */
package app.menu

import androidx.compose.animation.core.animate
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import app.logging.LogDispatcher

open class BottomBarPanelScrollConnection internal constructor(
    private val scrollableState: ScrollableState,
    private val progressState: MutableState<Float>,
    private val hasMoreRowsToLoad: () -> Boolean
) : NestedScrollConnection {
    private val offsetState = mutableFloatStateOf(0f)

    val offset: Float by offsetState
    private var maxBottomBarPanelOffset = 0f
    /**
     * Written by onPreScroll on every pre-scroll and read by getBottomOffset in the same pass.
     */
    private var isFlingingUp = false

    /**
     * Returns 0 for a zero offset and offset + 1 otherwise. For example, an offset of 40f gives
     * 41f.
     */
    fun getPanelProgress(): Float {
        return if (offset == 0f) {
            0f
        } else {
            offset + 1
        }
    }

    internal fun setOffset(value: Float) {
        offsetState.value = value
        // Progress is the offset as a fraction of the maximum: 30 of 120 gives 0.25. While the
        // maximum is still 0, progress stays 0 rather than dividing by zero.
        progressState.value = if (maxBottomBarPanelOffset > 0f) {
            value / maxBottomBarPanelOffset
        } else {
            0f
        }
    }

    fun updateMaxOffset(value: Float) {
        maxBottomBarPanelOffset = value
        // Rebuilds the offset from the saved fraction so the same share of the panel stays moved.
        // For example, progress 0.5 with a new maximum of 80 gives offset 40. progressState itself
        // is left untouched.
        offsetState.value = progressState.value * maxBottomBarPanelOffset
    }

    open suspend fun snapToEnd() {
        if (maxBottomBarPanelOffset > 0f) {
            // offset > max - offset means the offset is past half the maximum. With a maximum of
            // 120, 70 snaps to 120 and 50 snaps to 0.
            val moveTowardsEndThreshold = offset > maxBottomBarPanelOffset - offset

            val target = if (moveTowardsEndThreshold) {
                maxBottomBarPanelOffset
            } else {
                0f
            }

            // Each animation frame goes through setOffset, so progressState follows the animation
            // as well as the offset.
            animate(
                initialValue = offset,
                targetValue = target
            ) { value, _ -> setOffset(value) }
        } else {
            LogDispatcher.log(6, "Snap event is skipped because maxBottomBarPanelOffset is not initialized yet.", null)
        }
    }

    private fun scrollBy(value: Float): Offset {
        // Clamping keeps the panel inside its range. Returning Offset.Zero consumes nothing, so
        // the content still scrolls by the full delta.
        val newOffset = value.coerceIn(0f, maxBottomBarPanelOffset)
        setOffset(newOffset)
        return Offset.Zero
    }

    /**
     * Moves the panel with the content. At the end of the content the panel follows
     * the distance left to the bottom, otherwise it moves by the available delta.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Positive y means the content is dragged down
        isFlingingUp = available.y > 0f
        // -1 means "not at the end", and it always fails the > -1 test below.
        val contentBottomOffset = getBottomOffset(scrollableState)

        // At the end of fully loaded content, while scrolling up, the offset starts from
        // contentBottomOffset instead of the current offset. For example, 30 with y = -10 gives
        // 40. Otherwise the current offset is used: 20 with y = -15 gives 35, and 20 with y = +15
        // gives 5.
        return if (!hasMoreRowsToLoad() && contentBottomOffset > -1 && contentBottomOffset <= maxBottomBarPanelOffset && available.y <= 0f) {
            scrollBy(contentBottomOffset - available.y)
        } else {
            scrollBy(offset - available.y)
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Once scrolling has stopped and nothing more will load, the panel returns to offset 0.
        if (!scrollableState.isScrollInProgress && !hasMoreRowsToLoad()) {
            setOffset(0f)
        }

        return Offset.Zero
    }

    // Panel offset that matches the end of the content, or -1 when it does not apply
    private fun getBottomOffset(state: ScrollableState): Int = when (state) {
        is ScrollState -> state.maxValue - state.value
        is LazyListState -> {
            // For a lazy list, the offset only applies when the last item is visible, no more rows
            // will load, and the content is not being dragged down. With a viewport of 800, a
            // last-item top of 760 and a maximum of 120, the distance is 40 and the result is 80.
            // The ScrollState branch returns the remaining scroll range unclamped.
            val lastItem = state.layoutInfo.visibleItemsInfo.lastOrNull()
                ?.takeIf { !hasMoreRowsToLoad() && !isFlingingUp && it.index == state.layoutInfo.totalItemsCount - 1 }

            lastItem?.let {
                val distance = (state.layoutInfo.viewportSize.height - it.offset).toFloat()
                (maxBottomBarPanelOffset - distance).coerceIn(0f, maxBottomBarPanelOffset).toInt()
            } ?: -1
        }
        else -> -1
    }
}
