package app.menu

import offsets.shiftBy
import scheduling.Scheduler

// Shifts the scheduler back by its current offset, returning it to zero.
internal suspend fun delayedSuspendLambda(
    scheduler: Scheduler,
) {
    // Subtracting the current offset makes the net shift bring the offset to zero, e.g. 5 shifts
    // by -5.
    scheduler.shiftBy(0 - scheduler.offset())
}
