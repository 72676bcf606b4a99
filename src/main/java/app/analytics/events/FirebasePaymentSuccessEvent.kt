/*
 * Turns a generic payment success into a Firebase "payment_success" event. It uses the same four
 * fields and param keys as the payment-failed event, so the two differ only in their event name.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.doubleParam
import analytics.event.GenericPaymentSuccessEvent
import app.json2.FirebaseEvent

data class FirebasePaymentSuccessEvent(
    private val transactionID: String,
    private val paymentType: String,
    private val value: Double,
    private val currency: String,
) : FirebaseEvent {

    constructor(event: GenericPaymentSuccessEvent) : this(
        transactionID = event.transactionID,
        paymentType = event.paymentType,
        value = event.value,
        currency = event.currency
    )

    override val eventName: String
        get() = "payment_success"

    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("transaction_id", transactionID),
            stringParam("payment_method", paymentType),
            value.doubleParam("value"),
            stringParam("currency", currency)
        ).toMap()
}
