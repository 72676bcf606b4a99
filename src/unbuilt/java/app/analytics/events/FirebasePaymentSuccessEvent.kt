package app.analytics.events

import analytics.event.GenericPaymentSuccessEvent
import app.json2.AnalyticsEvent
import app.types.doublePair
import app.types.stringPair

/**
 * Same parameter layout as FirebasePaymentFailedEvent. Only the event name differs.
 */
data class FirebasePaymentSuccessEvent(
    private val transactionID: String,
    private val paymentType: String,
    private val value: Double,
    private val currency: String,
) : AnalyticsEvent {

    constructor(event: GenericPaymentSuccessEvent) : this(
        transactionID = event.transactionID,
        paymentType = event.paymentType,
        value = event.value,
        currency = event.currency
    )

    override val eventName: String
        get() = "payment_success"

    override val parameters: Map<String, Any>
        get() = listOfNotNull(
            stringPair("transaction_id", transactionID),
            stringPair("payment_method", paymentType),
            doublePair(value, "value"),
            stringPair("currency", currency)
        ).toMap()
}
