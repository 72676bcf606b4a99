package checkout.action

import app.performance.TransactionType

/**
 * Performance transaction types for summary actions. Name and description are kept identical.
 */
object CheckoutSummaryEvents {
    val setDeliveryMethodEvent = TransactionType(
        name = "checkout_summary_set_delivery_method",
        description = "checkout_summary_set_delivery_method"
    )

    val setPaymentMethodEvent = TransactionType(
        name = "checkout_summary_set_payment_method",
        description = "checkout_summary_set_payment_method"
    )

    val createOrderEvent = TransactionType(
        name = "checkout_create_order",
        description = "checkout_create_order"
    )
}
