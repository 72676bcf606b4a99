package app.checkout

import performance.PerformanceTransactionType

/**
 * Performance traces of the screens' loads: a trace runs from start to stop (no monitoring SDK is
 * in the build, so the times are only kept while the trace runs).
 */
class CheckoutTrackingRepository {
    private val started = mutableMapOf<PerformanceTransactionType, Long>()

    fun start(performanceTrace: PerformanceTransactionType) {
        started[performanceTrace] = System.nanoTime()
    }

    fun stop(performanceTrace: PerformanceTransactionType) {
        started.remove(performanceTrace)
    }
}
