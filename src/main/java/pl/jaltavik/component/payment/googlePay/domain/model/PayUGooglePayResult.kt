/*
 * Payment result holding an optional URL, null when none is given.
 */
package pl.jaltavik.component.payment.googlePay.domain.model

data class PayUGooglePayResult(
    val url: String?
)
