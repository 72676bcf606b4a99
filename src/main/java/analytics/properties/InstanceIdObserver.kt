/*
 * Publishes the stored instance id as a user property, skipping any emission that is not a String,
 * including null.
 */
package analytics.properties

import kotlinx.coroutines.flow.filterIsInstance

class InstanceIdObserver constructor(private val tracker: AnalyticsPropertiesTracker) {
    suspend operator fun invoke() {
        tracker.instanceIdRepository.asFlow().filterIsInstance<String>().collect(PropertyCollector.instanceIdProperty)
    }
}
