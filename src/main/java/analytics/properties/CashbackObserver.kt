/*
 * Sends the cashback state as a user property. Emissions that are not a Float are dropped before
 * they reach the collector.
 */
package analytics.properties

import kotlinx.coroutines.flow.filterIsInstance

class CashbackObserver constructor(private val tracker: AnalyticsPropertiesTracker) {
    suspend operator fun invoke() {
        tracker.jalreNoCashbackTracker.stateFlow
            .filterIsInstance<Float>()
            .collect(PropertyCollector<Float>(tracker))
    }
}
