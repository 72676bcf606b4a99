/*
 * Wraps the payment status returned in a status response.
 */
package checkout2

data class PaymentStatusResponse(
    val status: PaymentStatus,
)
