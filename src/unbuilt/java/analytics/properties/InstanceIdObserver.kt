package analytics.properties

/**
 * Sends every emitted instance id as a user property.
 */
class InstanceIdObserver constructor(private val tracker: AnalyticsPropertiesTracker) {
    suspend operator fun invoke() {
        tracker.instanceIdRepository.instanceIdFlow().collect(PropertyCollector.instanceIdProperty)
    }
}
