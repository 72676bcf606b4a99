/*
 * Emits notifications_decline with an empty parameter map, ignoring the contents of the generic
 * event it is built from.
 */
package appsflyer

import analytics.event.GenericNotificationsDecline
import tracking.AppsFlyerEvent

class NotificationsDeclineEvent(event: GenericNotificationsDecline) : AppsFlyerEvent {
    /**
     * Unit has one instance, so every NotificationsDeclineEvent equals every other one and all
     * report one hash.
     */
    private val _doNotUse =  Unit

    override val eventName = "notifications_decline"
    override val params: Map<String, Any> get() = emptyMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsDeclineEvent) return false

        if (_doNotUse != other._doNotUse) return false

        return true
    }

    override fun hashCode(): Int {
        return _doNotUse.hashCode()
    }

    override fun toString(): String {
        return "AppsflyerNotificationsDecline(_doNotUse=$_doNotUse)"
    }
}
