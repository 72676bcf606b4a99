/*
 * PaymentAdditionalData variant carrying one PayUCardAdditionalData value.
 */
package checkout2



data class PayuCard(val value: PayUCardAdditionalData) : PaymentAdditionalData()
