/*
 * Turns a stylus or eraser press that is dragged past the touch slop, before the double-tap
 * timeout, into a handwriting focus gesture for the node. The invoke extension runs inside a
 * pointer input scope and moves through three steps. It waits for a fresh down, then watches that
 * same pointer until it either drags far enough or the gesture is abandoned. It then focuses the
 * node, calls onFocusChanged, and consumes every later change of that pointer until it lifts. The
 * first down is kept in lastTap and serves as the reference for pointer id, start time and start
 * position.
 */
package app.compose.handwriting

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.util.fastFirstOrNull

private class FlingSettleCoroutine(private val node: HandwritingModifierNode) {
    suspend fun AwaitPointerEventScope.invoke() {
        // requireUnconsumed skips a down that another handler already consumed, and the Initial
        // pass lets this parent see the down before its children do.
        val lastTap = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
        // Only stylus and eraser pointers are handled
        if (lastTap.type != PointerType.Stylus && lastTap.type != PointerType.Eraser) {
            return
        }

        // The bounds are half-open, so with a width of 100 an x of 99.9 is inside but an x of 100
        // is outside.
        val isInBounds = lastTap.position.x >= 0f && lastTap.position.x < size.width &&
            lastTap.position.y >= 0f && lastTap.position.y < size.height

        // Outside the bounds of an unfocused node, listen on the main pass instead of the initial one
        val eventPass = if (!node.focused && !isInBounds) {
            PointerEventPass.Main
        } else {
            PointerEventPass.Initial
        }

        // Wait until the same pointer moves beyond the touch slop while still pressed
        lateinit var slopChange: PointerInputChange
        while (true) {
            val event = awaitPointerEvent(pass = eventPass)
            val currentDown =
                event.changes.fastFirstOrNull {
                    !it.isConsumed && it.id == lastTap.id && it.pressed
                }
            when {
                currentDown == null -> return
                currentDown.uptimeMillis - lastTap.uptimeMillis >= viewConfiguration.doubleTapTimeoutMillis -> return
                event.type == PointerEventType.Release -> return
                (currentDown.position - lastTap.position).getDistance() >
                    viewConfiguration.touchSlop -> {
                    slopChange = currentDown
                    break
                }
            }
        }

        // Focus is requested only when the node is not already focused, but onFocusChanged is
        // called in both cases.
        if (!node.focused) {
            node.requestFocus()
        }
        node.onFocusChanged()
        // Consuming the move that passed the slop stops other handlers from treating it as their
        // own drag.
        slopChange.consume()

        // Keep consuming this pointer's changes while it stays pressed
        while (true) {
            val event = awaitPointerEvent(pass = PointerEventPass.Initial)
            val currentDown =
                event.changes.fastFirstOrNull {
                    !it.isConsumed && it.id == lastTap.id && it.pressed
                } ?: return
            currentDown.consume()
        }
    }
}
