package app.analytics.events

import analytics.event.GenericNotificationsDecline
import app.json2.AnalyticsEvent

/**
 * Has no data; the Unit property only satisfies the data class rule of one constructor property.
 */
data class NotificationsDeclineEvent private constructor(val _doNotUse: Unit) : AnalyticsEvent {
    constructor(firebaseEvent: GenericNotificationsDecline) : this(Unit)

    val eventName: String = "notifications_decline"

    override fun name(): String = eventName

    /**
     * Sent with its name alone and no params.
     */
    override fun params(): Map<String, Any> = emptyMap()

    override fun toString(): String = "FirebaseNotificationsDecline(_doNotUse=${_doNotUse})"
}
