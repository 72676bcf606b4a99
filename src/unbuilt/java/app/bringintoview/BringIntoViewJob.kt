/*
 * Suspending job that scrolls a requester's rectangle into view through its scroller's request
 * queue. It returns at once when there is no rectangle or the rectangle is already fully visible.
 * Otherwise it suspends until the queued ScrollRequest's continuation is resumed or cancelled.
 */
package app.bringintoview

import bounds.BoundsSource
import handlers.RequestCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import layout.Coordinates
import scrolling.ScrollRequest
import kotlin.coroutines.resume

class BringIntoViewJob(
    val requester: ResponderNode,
    val requesterNode: Coordinates,
    val localRect: BoundsSource,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val scroller = requester.scroller
        val rectProvider = LocalRectProvider(requester, requesterNode, localRect)
        val rect = rectProvider.invoke()
        // A null rectangle and an already visible one both finish the job without queuing
        // anything.
        if (rect == null || scroller.isFullyVisible(scroller.viewportSize, rect)) return
        suspendCancellableCoroutine<Unit> { continuation ->
            val request = ScrollRequest(rectProvider, continuation)
            val queue = scroller.requestQueue
            val requests = queue.a
            // The bounds are read again inside the suspension. A null here resumes at once instead
            // of queuing.
            val currentBounds = rectProvider.invoke()
            if (currentBounds == null) {
                continuation.resume(Unit)
            } else {
                // Registered before insertion, so the request is handled through its queue if the
                // coroutine is cancelled.
                continuation.invokeOnCancellation(RequestCallback(25, queue, request))
                run insert@{
                    // Scans from the newest request to the oldest. Requests whose provider now
                    // returns null are skipped.
                    for (i in (0 until requests.size).reversed()) {
                        val existingBounds = (requests.content[i] as ScrollRequest).boundsProvider.invoke()
                        if (existingBounds != null) {
                            val intersection = currentBounds.intersect(existingBounds)
                            // Example: existing (0,0,100,100) and new (10,10,20,20) intersect to
                            // the new rectangle, so the new request goes right after the existing
                            // one. If the new rectangle were (0,0,200,200), the intersection would
                            // equal the existing one, and the scan would move on to older entries.
                            if (intersection == currentBounds) {
                                requests.insert(i + 1, request)
                                return@insert
                            }
                            // Reached when the existing bounds are not inside the new ones,
                            // meaning the two only partly overlap or do not overlap at all.
                            if (intersection != existingBounds) {
                                val cause = CancellationException(
                                    "bringIntoView call interrupted by a newer, non-overlapping call",
                                )
                                // Runs only when i is the last index and then cancels the request at i.
                                for (j in requests.size - 1..i) {
                                    (requests.content[i] as ScrollRequest).continuation.cancel(cause)
                                }
                            }
                        }
                    }
                    // With no containing request found, the new request becomes the oldest entry.
                    requests.insert(0, request)
                }
                // One running animation serves the whole queue, so a new one starts only when none
                // is running.
                if (!scroller.isAnimationRunning) {
                    scroller.launchAnimation()
                }
            }
        }
    }
}
