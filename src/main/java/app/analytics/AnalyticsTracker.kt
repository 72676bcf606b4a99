package app.analytics

/**
 * Sends the app's analytics; whether it may track the user is decided by the stored cookie
 * consent (ValidityCheckCoroutine).
 */
class AnalyticsTracker {
    companion object {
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
}
