/*
 * Declares two performance transaction types, one for setting the checkout delivery method and one
 * for the payment method, each with matching name and operation.
 */
package app.checkout.flow

import performance.PerformanceTransactionType as TransactionType

val setDeliveryMethodEvent = TransactionType(
    transactionName = "checkout_set_delivery_method",
    operation = "checkout_set_delivery_method",
)
val setPaymentMethodEvent = TransactionType(
    transactionName = "checkout_set_payment_method",
    operation = "checkout_set_payment_method",
)
