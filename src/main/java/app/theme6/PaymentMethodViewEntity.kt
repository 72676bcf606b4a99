/*
 * Pairs a payment method with whether it is currently selected.
 */
package app.theme6

import checkout2.PaymentMethod

data class PaymentMethodViewEntity(
    val paymentMethod: PaymentMethod,
    val isSelected: Boolean,
)
