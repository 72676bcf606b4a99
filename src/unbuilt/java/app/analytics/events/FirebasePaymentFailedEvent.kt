package app.analytics.events

import analytics.event.GenericPaymentFailedEvent
import app.json2.AnalyticsEvent
import app.types.doublePair
import app.types.stringPair

/**
 * Maps the shared payment-failed event onto this event's parameter names. The field paymentType is
 * sent under the key payment_method.
 */
data class FirebasePaymentFailedEvent(
    private val transactionID: String,
    private val paymentType: String,
    private val value: Double,
    private val currency: String,
) : AnalyticsEvent {

    constructor(event: GenericPaymentFailedEvent) : this(
        transactionID = event.transactionID,
        paymentType = event.paymentType,
        value = event.value,
        currency = event.currency
    )

    override val eventName: String
        get() = "payment_failed"

    override val parameters: Map<String, Any>
        get() = listOfNotNull(
            stringPair("transaction_id", transactionID),
            stringPair("payment_method", paymentType),
            doublePair(value, "value"),
            stringPair("currency", currency)
        ).toMap()
}
