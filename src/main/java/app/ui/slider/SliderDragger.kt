package app.ui.slider

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import kotlin.math.abs
import kotlin.math.sign

/**
 * Scale applied to the touch slop when the orientation is 2, so that the drag starts after a smaller movement.
 */
@JvmField
val SLOP_SCALE = 0.125f / 18f

/**
 * Waits until the horizontal movement of [pointerId] exceeds the touch slop and calls [onTouchSlopExceeded]
 * with the change and the distance moved beyond the slop.
 *
 * If the pointer is lifted while another pointer is still down, that pointer is followed instead.
 *
 * @return The change that triggered the drag slop to be exceeded or `null` if a drag was not started, the
 * pointer was lifted or its change was consumed.
 */
suspend fun AwaitPointerEventScope.awaitDragOverSlop(
    pointerId: PointerId,
    orientation: Int,
    onTouchSlopExceeded: (PointerInputChange, Float) -> Unit
): PointerInputChange? {
    // Returns null at once when the pointer is not in the current event or already lifted, so no
    // event is awaited for it.
    val pointer = currentEvent.changes.find { it.id == pointerId } ?: return null
    if (!pointer.pressed) return null

    val touchSlop = viewConfiguration.touchSlop
    // Orientation 2 shrinks the slop by SLOP_SCALE; any other value uses the platform touch slop
    // unchanged.
    val scaledTouchSlop = if (orientation == 2) {
        touchSlop * SLOP_SCALE
    } else {
        touchSlop
    }

    var currentPointer = pointerId
    var currentSlop = 0f

    while (true) {
        val event = awaitPointerEvent()
        // Assumes the followed pointer is present in every event; a missing id throws here.
        val change = event.changes.find { it.id == currentPointer }!!
        if (change.isConsumed) return null

        if (change.changedToUpIgnoreConsumed()) {
            // Follow another pointer that is still down, if any.
            val otherDown = event.changes.find { it.pressed } ?: return null
            currentPointer = otherDown.id
        } else {
            // Only horizontal movement counts, and it is signed, so moving back and forth cancels
            // out.
            currentSlop += change.position.x - change.previousPosition.x

            if (abs(currentSlop) < scaledTouchSlop) {
                // Waits for the final pass of the same event so another handler can consume the
                // change first.
                awaitPointerEvent(PointerEventPass.Final)
                if (change.isConsumed) return null
            } else {
                // Reports only the overshoot past the slop, keeping its sign; with slop 8 and 11
                // moved, 3 is passed, and with -11 moved, -3 is passed.
                val currentTouchSlopEventChange = currentSlop - (sign(currentSlop) * scaledTouchSlop)
                onTouchSlopExceeded(change, currentTouchSlopEventChange)
                if (change.isConsumed) {
                    return change
                } else {
                    // The callback declined the drag, so the slop is measured again from zero.
                    currentSlop = 0f
                }
            }
        }
    }
}
