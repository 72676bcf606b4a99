/*
 * Turns a generic payment failure into a Firebase "payment_failed" event. It carries the
 * transaction id, the payment method, the amount under "value" and the currency. All four fields
 * are non-null, and params is rebuilt on each read.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.doubleParam
import analytics.event.GenericPaymentFailedEvent
import app.json2.FirebaseEvent

data class FirebasePaymentFailedEvent(
    private val transactionID: String,
    private val paymentType: String,
    private val value: Double,
    private val currency: String,
) : FirebaseEvent {

    constructor(event: GenericPaymentFailedEvent) : this(
        transactionID = event.transactionID,
        paymentType = event.paymentType,
        value = event.value,
        currency = event.currency
    )

    override val eventName: String
        get() = "payment_failed"

    override val params: Map<String, Any>
        get() = listOfNotNull(
            stringParam("transaction_id", transactionID),
            stringParam("payment_method", paymentType),
            value.doubleParam("value"),
            stringParam("currency", currency)
        ).toMap()
}
