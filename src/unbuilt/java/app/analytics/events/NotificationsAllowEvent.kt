package app.analytics.events

import analytics.event.GenericNotificationsAllow
import app.json2.AnalyticsEvent

/**
 * Has no data; the Unit property exists because a data class needs at least one constructor
 * property.
 */
data class NotificationsAllowEvent private constructor(val _doNotUse: Unit) : AnalyticsEvent {
    constructor(firebaseEvent: GenericNotificationsAllow) : this(Unit)

    val eventName: String = "notifications_allow"

    override fun name(): String = eventName

    /**
     * The event is sent with its name alone and no params.
     */
    override fun params(): Map<String, Any> = emptyMap()

    override fun toString(): String = "FirebaseNotificationsAllow(_doNotUse=${_doNotUse})"
}
