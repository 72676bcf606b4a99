/*
 * Maps a GenericAccountMyReturnEvent to an account FirebaseEvent with one click_name param. The
 * public constructor always sets that param to my_return, and the private primary constructor
 * stops callers passing any other value.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericAccountMyReturnEvent
import app.json2.FirebaseEvent

data class AccountMyReturnEvent private constructor(val clickName: String): FirebaseEvent {
    constructor(firebaseEvent: GenericAccountMyReturnEvent) : this("my_return")

    override val eventName: String get() = "account"

    override val params: Map<String, Any> get() =
        listOfNotNull(stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseAccountMyReturnEvent(clickName=$clickName)"
}
