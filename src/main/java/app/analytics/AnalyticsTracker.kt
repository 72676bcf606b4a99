package app.analytics

/**
 * Whether analytics may track the user, as the stored cookie consent decides.
 */
object AnalyticsTracker {
    @Volatile
    var isTrackingEnabled: Boolean = true
        private set

    fun enableTracking() {
        isTrackingEnabled = true
    }

    fun disableTracking() {
        isTrackingEnabled = false
    }
}
