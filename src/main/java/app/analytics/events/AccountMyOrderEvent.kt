/*
 * Turns an account "my order" click into a FirebaseEvent named account whose only param is
 * click_name, which the public constructor always sets to my_order.
 */
package app.analytics.events

import app.analytics.stringParam
import app.json2.FirebaseEvent

data class AccountMyOrderEvent private constructor(val clickName: String) : FirebaseEvent {
    constructor(firebaseEvent: analytics.event.AccountMyOrderEvent) : this("my_order")

    override val eventName: String get() = "account"

    override val params: Map<String, Any> get() =
        listOfNotNull(stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseAccountMyOrderEvent(clickName=$clickName)"
}
