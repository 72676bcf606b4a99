/*
 * Records a comment click as a rate_app FirebaseEvent with click_name fixed to comment_app.
 * AccountRateAppEvent is different: it uses account as its event name and rate_app as its click
 * name.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericRateAppCommentsClickEvent
import app.json2.FirebaseEvent

data class RateAppCommentsClickEvent private constructor(val clickName: String) :
    FirebaseEvent {
    constructor(firebaseEvent: GenericRateAppCommentsClickEvent) : this("comment_app")

    override val eventName: String get() = "rate_app"

    override val params: Map<String, Any> get() =
        listOfNotNull(stringParam("click_name",
            clickName)).toMap()

    override fun toString(): String = "FirebaseRateAppCommentsClickEvent(clickName=$clickName)"
}
