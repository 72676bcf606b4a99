package checkout2

/**
 * Carries a single status for a payment.
 */
internal data class PaymentStatusResponse(
    val status: PaymentStatus,
)
