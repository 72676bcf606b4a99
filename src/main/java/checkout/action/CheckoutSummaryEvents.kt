/*
 * Defines the three performance transaction types the checkout summary starts: delivery method,
 * payment method and order creation. Each uses the same string as its name and operation.
 */
package checkout.action

import performance.PerformanceTransactionType as TransactionType

object CheckoutSummaryEvents {
    val setDeliveryMethodEvent = TransactionType(
        transactionName = "checkout_summary_set_delivery_method",
        operation = "checkout_summary_set_delivery_method"
    )

    val setPaymentMethodEvent = TransactionType(
        transactionName = "checkout_summary_set_payment_method",
        operation = "checkout_summary_set_payment_method"
    )

    val createOrderEvent = TransactionType(
        transactionName = "checkout_create_order",
        operation = "checkout_create_order"
    )
}
