package analytics.properties

import app.di.FavouritesFlowCollector

/**
 * Collects appearance mode changes with a collector built from the tracker and 4.
 */
class AppearanceObserver constructor(private val tracker: AnalyticsPropertiesTracker) {
    suspend operator fun invoke() {
        tracker.appAppearanceModeProvider.observeAppearanceMode().collect(FavouritesFlowCollector(tracker, 4))
    }
}
