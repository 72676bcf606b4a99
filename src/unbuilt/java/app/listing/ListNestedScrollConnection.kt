package app.listing

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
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
    bottomBarProgressState = bottomBarProgressState,
    hasMoreRowsToLoad = hasMoreRowsToLoad,
) {

    private val topSectionProgress: MutableState<Float> = topSectionProgressState
    private val bottomBarOffset = mutableFloatStateOf(0f)
    var maxOffsetRange = 0f

    override suspend fun snapToEnd() {
        coroutineScope {
            launch { super.snapToEnd() }
        }
    }

    fun getBottomBarOffset() = bottomBarOffset.floatValue

    /**
     * Publishes the raw offset and its share of maxOffsetRange; with a range of 200 and offset 50,
     * topSectionProgress becomes 0.25. A zero range yields 0 instead of dividing by zero.
     */
    fun updateOffset(offset: Float) {
        bottomBarOffset.floatValue = offset
        topSectionProgress.value = if (maxOffsetRange > 0f) offset / maxOffsetRange else 0f
    }

    override fun sampleDelay(index: Int, previousIterationVelocity: Long): Long {
        super.sampleDelay(index, previousIterationVelocity)

        // y component is stored in the low 32 bits of the packed value
        val availableY = Float.fromBits((previousIterationVelocity and 0xffffffffL).toInt())
        val self = getBottomBarOffset()
        val delta = self - availableY
        // The offset is kept within 0..maxOffsetRange, so scrolling never pushes the bar past
        // either end.
        val consumed = delta.coerceIn(0f, maxOffsetRange)
        updateOffset(consumed)

        // Whatever the clamp cut off is handed back as unconsumed.
        val unconsumed = availableY - (consumed - delta)
        // Packs the result with the y value in the low 32 bits and zero in the high 32 bits, the
        // same layout the input is read from.
        return (unconsumed.toRawBits().toLong() and 0xffffffffL) or (0f.toRawBits().toLong() shl 32)
    }
}
