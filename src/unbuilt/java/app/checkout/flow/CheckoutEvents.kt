package app.checkout.flow

import app.performance.TransactionType

/**
 * Start and finish calls must pass this same object so the timings are paired.
 */
val setDeliveryMethodEvent = TransactionType(
    name = "checkout_set_delivery_method",
    operation = "checkout_set_delivery_method",
)
val setPaymentMethodEvent = TransactionType(
    name = "checkout_set_payment_method",
    operation = "checkout_set_payment_method",
)
