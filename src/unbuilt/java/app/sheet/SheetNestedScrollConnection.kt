package app.sheet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import swipe.SheetStateAnchors

// Lets the sheet consume vertical scrolls and flings before and after its content does.
class SheetNestedScrollConnection(
    val sheetState: SheetStateAnchors
) : NestedScrollConnection {

    /**
     * Only user drags are handed to the sheet after the content scrolls; other sources report
     * nothing consumed.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return if (source == NestedScrollSource.UserInput) {
            toOffset(sheetState.dispatchRawDelta(available.y))
        } else {
            Offset.Zero
        }
    }

    fun toOffset(value: Float): Offset {
        return Offset(x = 0f, y = value)
    }

    /**
     * An upward fling goes to the sheet first only while its offset is still above minOffset;
     * otherwise the content flings first.
     */
    override suspend fun onPreFling(available: Velocity): Velocity {
        val consumeY = available.y
        val currentOffset = sheetState.currentOffset()
        return if (consumeY < 0.0f && currentOffset > sheetState.minOffset.value) {
            sheetState.settle(consumeY)
            // Reports the whole velocity as consumed so the content does not fling as well.
            available
        } else {
            Velocity.Zero
        }
    }

    /**
     * Whatever velocity the content left over settles the sheet to an anchor and is reported as
     * consumed.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        sheetState.settle(available.y)
        return available
    }

    /**
     * Only upward user drags are taken before the content, so the sheet moves before the inner
     * list scrolls; downward drags reach the content first.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val consumedY = available.y
        return if (consumedY < 0f && source == NestedScrollSource.UserInput) {
            toOffset(sheetState.dispatchRawDelta(consumedY))
        } else Offset.Zero
    }
}
