package analytics.properties

/**
 * Sends the selected market as a user property whenever the market state changes.
 */
class MarketObserver constructor(private val tracker: AnalyticsPropertiesTracker) {
    suspend operator fun invoke() {
        val marketRepository = tracker.selectedMarketRepository
        marketRepository.source.state.observe()
            .collect(bj0.k0_2(PropertyCollector.marketProperty, marketRepository))
    }
}
