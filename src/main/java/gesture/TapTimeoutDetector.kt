package gesture

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.foundation.gestures.awaitFirstDown

internal class TapTimeoutDetector(
    private val onRelease: (Offset) -> Unit
) {

    suspend fun AwaitPointerEventScope.invoke() {
        // Only the first down change starts the gesture; it is consumed
        // so other detectors ignore it.
        val change: PointerInputChange = awaitFirstDown()
        change.consume()
        // Despite its name this holds the pointer position, not a time.
        val timestampMillis = change.position

        val next = waitForUpOrCancellation(pass = PointerEventPass.Main)
        // Null when the gesture was cancelled, so nothing is consumed.
        next?.consume()
        // Fires only once the finger is lifted.
        if (next != null) onRelease(timestampMillis)
    }
}
