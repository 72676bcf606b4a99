/*
 * Emits notifications_allow with no parameters; the generic event passed in is not read.
 */
package appsflyer

import analytics.event.GenericNotificationsAllow
import tracking.AppsFlyerEvent

class NotificationsAllowEvent(event: GenericNotificationsAllow) : AppsFlyerEvent {
    /**
     * Holds Unit, a single shared instance, so equals is true for any two of these events and
     * hashCode is the same for all.
     */
    private val _doNotUse =  Unit

    override val eventName = "notifications_allow"
    override val params: Map<String, Any> get() = emptyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsAllowEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }

    override fun toString(): String {
        return "AppsflyerNotificationsAllow(_doNotUse=$_doNotUse)"
    }
}
