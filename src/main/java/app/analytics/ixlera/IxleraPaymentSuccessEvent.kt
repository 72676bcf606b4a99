/*
 * Copies the transaction ID, payment type, amount and currency from a GenericPaymentSuccessEvent
 * and reports them under "payment_success". Unlike the checkout events, value stays a Double
 * rather than a joined string, and params builds a new map on each read.
 */
package app.analytics.ixlera

import analytics.event.GenericPaymentSuccessEvent
import analytics.tracking.SyneriseEvent

internal data class IxleraPaymentSuccessEvent(
    private val transactionID: String,
    private val paymentType: String,
    private val value: Double,
    private val currency: String
) : SyneriseEvent {

    constructor(event: GenericPaymentSuccessEvent) : this(
        transactionID = event.transactionID,
        paymentType = event.paymentType,
        value = event.value,
        currency = event.currency
    )

    override val eventName: String = "payment_success"

    override val params: Map<String, Any> get() = mapOf(
        "transaction_id" to transactionID,
        "payment_type" to paymentType,
        "value" to value,
        "currency" to currency
    )

}
