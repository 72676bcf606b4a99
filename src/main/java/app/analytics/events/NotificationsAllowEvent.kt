/*
 * Emits a notifications_allow FirebaseEvent with no params. The Unit property exists because a
 * Kotlin data class needs at least one primary-constructor property.
 */
package app.analytics.events

import analytics.event.GenericNotificationsAllow
import app.json2.FirebaseEvent

data class NotificationsAllowEvent private constructor(val _doNotUse: Unit) : FirebaseEvent {
    constructor(firebaseEvent: GenericNotificationsAllow) : this(Unit)

    override val eventName: String = "notifications_allow"

    override val params: Map<String, Any> get() = emptyMap()

    override fun toString(): String = "FirebaseNotificationsAllow(_doNotUse=${_doNotUse})"
}
