package talrolin

import app.logging.LogDispatcher
import app.productlisting2.AdReportViewsSender
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Queues ad views and reports them from a background job.
 * A new job is started only when no previous one is still active.
 */
class AdViewReporter(
    private val reportAdViewsUseCase: AdReportViewsSender,
) {
    internal var lastReportTime: Long = 0
    private val lock = Mutex()

    internal val pendingViews = mutableListOf<Any>()
    internal var job: Job? = null

    /**
     * The list is copied and cleared under the lock, so views queued during the send go to the
     * next flush; an empty queue sends nothing.
     */
    suspend fun flushPendingViews() {
        val pendingViewsUserActions = lock.withLock {
            val reportingEvent: List<Any>?
            if (pendingViews.isNotEmpty()) {
                reportingEvent = ArrayList(pendingViews)
                pendingViews.clear()
            } else {
                reportingEvent = null
            }
            reportingEvent
        }
        // Sending happens outside the lock so enqueueViews is not blocked by a slow report.
        pendingViewsUserActions?.let { reportViews(it) }
    }

    suspend fun enqueueViews(list: ArrayList<Any>) {
        lock.withLock {
            lastReportTime = System.currentTimeMillis()
            pendingViews.addAll(list)
            // The job check runs under the lock, so only one caller can start a flush.
            if (job?.isActive != true) {
                job = GlobalScope.launch(Dispatchers.IO) {
                    while (true) {
                        flushPendingViews()
                        val done = lock.withLock { if (pendingViews.isEmpty()) { job = null; true } else false }
                        if (done) break
                    }
                }
            }
        }
    }

    private suspend fun reportViews(pendingViewsUserActions: List<Any>) {
        try {
            reportAdViewsUseCase.sendAdViewReports(pendingViewsUserActions)
        } catch(e: Throwable) {
            // Failures are logged and dropped; the copied views are not put back in the queue.
            LogDispatcher.e(4, "Failed to report ad views", e)
        }
    }
}
