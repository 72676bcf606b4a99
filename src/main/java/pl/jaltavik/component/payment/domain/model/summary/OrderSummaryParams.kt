/*
 * Bundles the order identifiers with the chosen payment type and code needed for an order summary.
 */
package pl.jaltavik.component.payment.domain.model.summary

import pl.jaltavik.component.payment.domain.model.payment.PaymentSummaryType

data class OrderSummaryParams(
    val orderHash: String,
    val orderNumber: String,
    val selectedPaymentType: PaymentSummaryType,
    val paymentCode: String
)
