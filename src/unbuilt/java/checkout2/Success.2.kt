package checkout2

/**
 * Wraps the full checkout response as a successful result.
 */
data class Success(
    val checkoutResponse: CheckoutResponse,
) : BaseModel2()
