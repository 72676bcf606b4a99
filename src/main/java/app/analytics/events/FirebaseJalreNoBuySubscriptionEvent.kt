/*
 * Turns a JalreNoBuySubscriptionEvent into a Firebase "valvotra_club" event whose only parameter
 * is click_name set to buy_subscription.
 */
package app.analytics.events

import analytics.event.JalreNoBuySubscriptionEvent
import app.json2.FirebaseEvent

data class FirebaseJalreNoBuySubscriptionEvent private constructor(
    private val clickName: String
) : FirebaseEvent {
    /**
     * The source event is never read, so every instance holds the same clickName.
     */
    constructor(event: JalreNoBuySubscriptionEvent) : this("buy_subscription")

    override val eventName get() = "valvotra_club"

    override val params get() = mapOf(
        "click_name" to "buy_subscription"
    )
}
