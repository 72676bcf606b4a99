/*
 * PaymentAdditionalData variant that carries other payment data holding a token.
 */
package checkout2



data class Other(
    val value: OtherPaymentAdditionalData,
) : PaymentAdditionalData()
