/*
 * PayU-specific data for a payment method; either field may be null.
 */
package pl.jaltavik.component.payment.domain.model.payment.method

data class PayUAdditionalInfo(
    val embeddedFormEnabled: Boolean?,
    val posId: String?
) : PaymentMethodAdditionalData
