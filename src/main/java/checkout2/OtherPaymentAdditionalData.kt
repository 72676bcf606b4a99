/*
 * Holds the payment token that is carried as other payment additional data.
 */
package checkout2

data class OtherPaymentAdditionalData(
    val paymentToken: PaymentToken,
)
