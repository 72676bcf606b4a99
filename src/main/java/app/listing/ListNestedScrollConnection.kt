/*
 * Extends the bottom-bar scroll connection so that each vertical pre-scroll also moves a bar
 * offset, clamped to 0..maxOffsetRange. The offset is mirrored into the top-section progress as a
 * fraction. onPreScroll runs the superclass logic first, then routes the new offset through
 * updateOffset, which writes both states together. maxOffsetRange must be set before scrolling,
 * because while it is 0 the offset stays at 0.
 */
package app.listing

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import app.menu.BottomBarPanelScrollConnection
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ListNestedScrollConnection(
    scrollableState: LazyListState,
    hasMoreRowsToLoad: () -> Boolean,
    bottomBarProgressState: MutableFloatState,
    topSectionProgressState: MutableFloatState,
) : BottomBarPanelScrollConnection(
    scrollableState = scrollableState,
    progressState = bottomBarProgressState,
    hasMoreRowsToLoad = hasMoreRowsToLoad,
) {

    val topSectionProgress: MutableState<Float> = topSectionProgressState
    @JvmField val bottomBarOffset = mutableFloatStateOf(0f)
    var maxOffsetRange = 0f

    override suspend fun snapToEnd() {
        coroutineScope {
            // The work runs as a child coroutine inside coroutineScope, so this call returns only
            // after the superclass snap has finished.
            launch { super.snapToEnd() }
        }
    }

    fun getBottomBarOffset() = bottomBarOffset.floatValue

    fun updateOffset(offset: Float) {
        bottomBarOffset.floatValue = offset
        // The fraction is offset over range: offset 30 with range 120 gives 0.25. A range of 0
        // yields 0 instead of a division by zero.
        topSectionProgress.value = if (maxOffsetRange > 0f) offset / maxOffsetRange else 0f
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        super.onPreScroll(available, source)

        val availableY = available.y
        val self = getBottomBarOffset()
        // Scrolling up sends a negative available.y, so the offset grows. An offset of 10 with
        // available.y of -20 gives a delta of 30.
        val delta = self - availableY
        val consumed = delta.coerceIn(0f, maxOffsetRange)
        updateOffset(consumed)

        // The result is the part of available.y that actually moved the bar. With offset 10,
        // available.y -20 and range 25, delta is 30 and consumed is 25, so -20 - (25 - 30) gives
        // -15, matching the 15-pixel change in offset. When nothing is clamped, all of available.y
        // is returned.
        val unconsumed = availableY - (consumed - delta)
        return Offset(0f, unconsumed)
    }
}
