package app.analytics.ixlera

import analytics.event.GenericPaymentSuccessEvent
import app.json2.AnalyticsEvent

/**
 * Carries one transaction as scalar values, with no per-item lists.
 */
internal data class IxleraPaymentSuccessEvent(
    private val transactionID: String,
    private val paymentType: String,
    private val value: Double,
    private val currency: String
) : AnalyticsEvent {

    constructor(event: GenericPaymentSuccessEvent) : this(
        transactionID = event.transactionID,
        paymentType = event.paymentType,
        value = event.value,
        currency = event.currency
    )

    override val name: String = "payment_success"

    /**
     * Value is put in as a Double, not a string, unlike the comma-joined price lists of the
     * purchase event.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "transaction_id" to transactionID,
        "payment_type" to paymentType,
        "value" to value,
        "currency" to currency
    )

}
