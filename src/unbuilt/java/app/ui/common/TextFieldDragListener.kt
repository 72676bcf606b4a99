/*
 * A DragObserver that moves one selection handle, start or end, of a text field. onStart records
 * which handle is dragged and sets the drag origin from the handle's position in decoration
 * coordinates. onDrag adds each delta to a running total and reselects at origin plus total. onUp
 * and onStop clear the drag and show the magnifier again.
 */
package app.ui.common

import androidx.compose.ui.geometry.Offset
import app.bridge.reference.DragObserver
import app.bridge.reference.SelectionHandle

internal class SelectionDragListener(
    val state: TextFieldSelectionManager,
    val isStart: Boolean
) : DragObserver {

    override fun onStart() {
        state.handleState = if (isStart) SelectionHandle.SelectionStart else SelectionHandle.SelectionEnd
        val handlePosition = getAdjustedCoordinates(state.getHandlePosition(isStart))
        // With no layout result, the method returns after setting handleState and leaves the drag
        // fields unchanged.
        val layoutResult = state.textFieldState?.layoutResult ?: return
        val origin = layoutResult.translateInnerToDecorationCoordinates(handlePosition)
        state.dragOrigin = origin
        state.dragCurrent = origin
        state.dragTotal = Offset.Zero
        state.dragBeginPosition = -1
        state.textFieldState?.isInTouchMode = true
        state.setShowMagnifier(false)
    }

    override fun onDown(point: Offset) {
    }

    override fun onUp() {
        state.handleState = null
        state.dragCurrent = null
        state.setShowMagnifier(true)
    }

    override fun onDrag(delta: Offset) {
        // The new point is origin plus the running total; for example, origin (10,20) after deltas
        // (3,0) and (2,-1) gives (15,19).
        state.dragTotal += delta
        state.dragCurrent = state.dragOrigin + state.dragTotal
        // dragCurrent was set on the line above, so the non-null assertion holds; the adjustment
        // snaps to characters, speeding up to whole words.
        state.updateSelection(
            state.currentValue(),
            state.dragCurrent!!,
            false,
            isStart,
            SelectionAdjustment.CharacterWithWordAccelerate,
            true
        )
        state.setShowMagnifier(false)
    }

    override fun onCancel() {
    }

    override fun onStop() {
        state.handleState = null
        state.dragCurrent = null
        state.setShowMagnifier(true)
    }
}
