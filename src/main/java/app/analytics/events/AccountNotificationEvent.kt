/*
 * Maps a GenericAccountNotificationEvent to an account FirebaseEvent with a single click_name
 * param. The public constructor fixes it to notification, and the private primary constructor
 * stops callers choosing another value.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericAccountNotificationEvent
import app.json2.FirebaseEvent

data class AccountNotificationEvent private constructor(val clickName: String) : FirebaseEvent {
    constructor(firebaseEvent: GenericAccountNotificationEvent) : this("notification")

    override val eventName: String get() = "account"

    override val params: Map<String, Any> get() =
        listOfNotNull(stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseAccountNotificationEvent(clickName=$clickName)"
}
