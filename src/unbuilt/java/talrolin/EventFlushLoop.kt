/*
 * Runs a once-a-second loop that flushes the owner's pending ad views when enough views have
 * queued or enough time has passed.
 */
package talrolin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class EventFlushLoop(
    private val owner: AdViewReporter,
) {

    suspend fun CoroutineScope.run() {
        while (isActive) {
            delay(1_000)
            // While views are pending, the conditions are rechecked every second; for example, 20
            // views with the last report 31 s earlier trigger a flush.
            while (owner.pendingViews.isNotEmpty()) {
                val timestamp = System.currentTimeMillis()
                val lastMinuted = owner.lastReportTime
                val timeSinceLastMinuted = timestamp - lastMinuted
                // Flush once 50 views are pending or 30 seconds have passed since the last report
                val sendDromBatch =
                    owner.pendingViews.size >= 50 ||
                            timeSinceLastMinuted >= 30_000L
                if (sendDromBatch) {
                    owner.flushPendingViews()
                }
                // Leaves the inner loop once the coroutine is cancelled.
                if (isActive) {
                    delay(1_000)
                } else {
                    break
                }
            }
        }
    }
}
