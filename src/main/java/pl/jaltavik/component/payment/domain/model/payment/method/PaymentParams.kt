/*
 * Pairs a PaymentType with a payment token that may be null.
 */
package pl.jaltavik.component.payment.domain.model.payment.method

import pl.jaltavik.base.common.core.model.PaymentType

data class PaymentParams(
    val paymentType: PaymentType,
    val paymentToken: String?
)
