package checkout.action

import app.ui.apperror.CartUiUtils
import app.ui.util.SharedComponents

/**
 * Carries the processed payment together with its payment result.
 */
data class OrderProcessed(
    val processedPayment: SharedComponents,
    val paymentResult: CartUiUtils,
) : CheckoutAction()
