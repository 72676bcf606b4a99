/*
 * Holds a payment token together with a fingerprint string for card payment.
 */
package checkout2

data class PayUCardAdditionalData(
    val paymentToken: PaymentToken,
    val fingerPrint: String,
)
