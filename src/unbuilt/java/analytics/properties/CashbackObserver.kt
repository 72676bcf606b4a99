package analytics.properties

/**
 * Collects cashback values through a kind 5 Float collector.
 */
class CashbackObserver constructor(private val tracker: AnalyticsPropertiesTracker) {
    suspend operator fun invoke() {
        tracker.jalreNoCashbackTracker.stateFlow
            .collect(bj0.w0_2(PropertyCollector<Float>(tracker), 0))
    }
}
