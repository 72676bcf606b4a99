/*
 * Turns a generic repeat-payment action into an analytics event named "pay_again", carrying the
 * transaction id, amount and currency.
 */
package app.analytics.events

import analytics.event.GenericPayAgainEvent
import app.json2.FirebaseEvent

data class FirebasePayAgainEvent(
    val transactionID: String,
    val value: Double,
    val currency: String,
    val paymentType: String = "payu_gateway",
) : FirebaseEvent {
    override val eventName: String
        get() = "pay_again"

    /**
     * All fields are non-null, so the map can be typed Map<String, Any>, unlike the nullable maps
     * of the sibling events.
     */
    override val params: Map<String, Any>
        get() = mapOf(
            Pair("transaction_id", transactionID),
            Pair("value", value),
            Pair("currency", currency),
            Pair("payment_method", paymentType)
        )

    /**
     * paymentType is not read from the generic event, so converted events always report
     * "payu_gateway".
     */
    constructor(event: GenericPayAgainEvent) : this(
        transactionID = event.transactionID,
        value = event.value,
        currency = event.currency
    )
}
