package app.menu

import androidx.compose.foundation.ScrollState as Scheduler
import androidx.compose.foundation.gestures.scrollBy as shiftBy

// Shifts the scheduler back by its current offset, returning it to zero.
internal suspend fun delayedSuspendLambda(
    scheduler: Scheduler,
) {
    // Subtracting the current offset makes the net shift bring the offset to zero, e.g. 5 shifts
    // by -5.
    scheduler.shiftBy(0f - scheduler.value)
}
