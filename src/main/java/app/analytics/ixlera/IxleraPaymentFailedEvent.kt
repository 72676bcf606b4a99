package app.analytics.ixlera

import analytics.event.GenericPaymentFailedEvent
import analytics.tracking.SyneriseEvent

/**
 * Failure counterpart of the success event, sent as "payment_failed" with the same four keys.
 */
internal data class IxleraPaymentFailedEvent(
    private val transactionID: String,
    private val paymentType: String,
    private val value: Double,
    private val currency: String
) : SyneriseEvent {

    constructor(event: GenericPaymentFailedEvent) : this(
        transactionID = event.transactionID,
        paymentType = event.paymentType,
        value = event.value,
        currency = event.currency
    )

    override val eventName: String = "payment_failed"

    /**
     * Keys match IxleraPaymentSuccessEvent exactly; changing one here without the other splits
     * the same payment data across two key names.
     */
    override val params: Map<String, Any> get() = mapOf(
        "transaction_id" to transactionID,
        "payment_type" to paymentType,
        "value" to value,
        "currency" to currency
    )
}
