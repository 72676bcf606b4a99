/*
 * Reports the cart quantity as a user property by handing the cart repository the shared cart
 * collector.
 */
package analytics.properties

class CartObserver constructor(private val tracker: AnalyticsPropertiesTracker) {
    suspend operator fun invoke() {
        tracker.cartRepository.observeCartQuantity(force = false, block = PropertyCollector.cartProperty)
    }
}
