/*
 * Emits a notifications_decline FirebaseEvent with an empty params map. The Unit property fills
 * the one primary-constructor property that a Kotlin data class requires.
 */
package app.analytics.events

import analytics.event.GenericNotificationsDecline
import app.json2.FirebaseEvent

data class NotificationsDeclineEvent private constructor(val _doNotUse: Unit) : FirebaseEvent {
    constructor(firebaseEvent: GenericNotificationsDecline) : this(Unit)

    override val eventName: String = "notifications_decline"

    override val params: Map<String, Any> get() = emptyMap()

    override fun toString(): String = "FirebaseNotificationsDecline(_doNotUse=${_doNotUse})"
}
