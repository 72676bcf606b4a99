/*
 * Maps a GenericAccountRateAppEvent to an account FirebaseEvent whose one click_name param is
 * fixed to rate_app. The private primary constructor stops other click names from being set.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericAccountRateAppEvent
import app.json2.FirebaseEvent

data class AccountRateAppEvent private constructor(val clickName: String) : FirebaseEvent {
    constructor(firebaseEvent: GenericAccountRateAppEvent) : this("rate_app")

    override val eventName: String get() = "account"

    override val params: Map<String, Any> get() =
        listOfNotNull(stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseAccountRateAppEvent(clickName=$clickName)"
}
