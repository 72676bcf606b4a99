package analytics

import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import analytics.tracking.UserPropertyKey

/**
 * User properties set by their analytics name (such as "market"); a name that matches one of the
 * tracked keys goes on to the tracker's gateway, other names are not tracked.
 */
object Analytics {
    @JvmStatic
    fun setUserProperty(name: String, value: String?) {
        val key = UserPropertyKey.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: return
        AnalyticsTracker.setUserProperty(UserProperty(key, value))
    }
}
