/*
 * Follows the stored selected market code, looks up the market details for each code and reports
 * the market value as a user property. A null code fails the String cast and ends the collection.
 */
package analytics.properties

import kotlinx.coroutines.flow.map

class MarketObserver constructor(private val tracker: AnalyticsPropertiesTracker) {
    suspend operator fun invoke() {
        val marketRepository = tracker.selectedMarketRepository
        marketRepository.selectedMarketLocalRepository.selectedMarketCodeRepository.asFlow()
            .map { marketRepository.findMarketByCode(it as String) }
            .collect(PropertyCollector.marketProperty)
    }
}
