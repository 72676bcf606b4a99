/*
 * Streams the cached user into the shared user collector, which reports the user id and club
 * membership.
 */
package analytics.properties

class UserStateObserver constructor(private val tracker: AnalyticsPropertiesTracker) {
    suspend operator fun invoke() {
        val userFlow = tracker.userRepository.getUserFlow()
        userFlow.collect(PropertyCollector.userProperty)
    }
}
