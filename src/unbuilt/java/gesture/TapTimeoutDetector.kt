package gesture

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import app.input.collectFirstValid

internal class TapTimeoutDetector(
    private val onRelease: (Offset) -> Unit
) {

    suspend fun AwaitPointerEventScope.invoke() {
        // Only the first change accepted by collectFirstValid starts the gesture; it is consumed
        // so other detectors ignore it.
        val change: PointerInputChange = collectFirstValid()
        change.consume()
        // Despite its name this holds the pointer position, not a time.
        val timestampMillis = change.position
        // Fires on the first valid change, before the finger is lifted.
        onRelease(timestampMillis)

        val next = waitForUpOrCancellation(pass = PointerEventPass.Main)
        // Null when the gesture was cancelled, so nothing is consumed.
        next?.consume()
    }
}
