package tracking

import analytics.Analytics
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import analytics.tracking.UserPropertyKey

/** The tracked user: its id, and user properties by their analytics name (as [Analytics] takes them). */
object AnalyticsLogger {
    fun setUserId(userId: String?) {
        AnalyticsTracker.setUserProperty(UserProperty(UserPropertyKey.USER_ID, userId))
    }

    fun setUserProperty(name: String, value: String?) {
        Analytics.setUserProperty(name, value)
    }
}
