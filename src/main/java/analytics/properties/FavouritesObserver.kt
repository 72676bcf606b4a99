/*
 * Reports the number of favourite product ids by passing the shared favourites collector to the
 * store.
 */
package analytics.properties

class FavouritesObserver constructor(private val tracker: AnalyticsPropertiesTracker) {
    suspend operator fun invoke() {
        tracker.favouritesRepository.observeFavourites(PropertyCollector.favouritesProperty)
    }
}
