package discount

import analytics.event.DiscountCodeAppliedEvent
import analytics.tracking.analytics
import cart.result.CartResult

object DiscountEventTracker {

    /**
     * Sends one analytics event per apply attempt, carrying the code and cart values.
     */
    fun trackDiscountApplied(
        isSuccess: Boolean,
        code: String,
        response: CartResult
    ) {
        // A form failure sends no total; a cart without a price sends 0.0 rather than null.
        val valueTotal = when (response) {
            is CartResult.FormFailure -> null
            is CartResult.CartSuccess -> response.cartResponse
                .priceCart
                ?.price
                ?.value
                ?.toDouble() ?: 0.0
        }
        // Gap is the base price minus the discount, with a missing discount read as 0: base 200.0
        // and discount 30.0 give 170.0. A cart without a price gives 0.0.
        val valueGap = when (response) {
            is CartResult.FormFailure -> null
            is CartResult.CartSuccess -> response.cartResponse.priceCart?.let {
                val discountValue = it.discount?.price?.value?.toDouble() ?: 0.0
                it.base.value.toDouble() - discountValue
            } ?: 0.0
        }

        analytics(
            DiscountCodeAppliedEvent(
                discountCode = code,
                // 1 marks a successful attempt, 2 a failed one
                movementStatus = when (isSuccess) {
                    true -> 1
                    else -> 2
                },
                valueTotal = valueTotal,
                valueGap = valueGap,
            )
        )
    }

}
