/*
 * Sends one analytics event for each attempt to apply a discount code, with cart sums taken from
 * the cart result. A FormFailure gives null for both sums. A Success reads the cart price and the
 * base price minus the discount, falling back to 0.0 where price data is absent.
 */
package discount

import analytics.event.GenericDiscountAddedConfirm
import analytics.tracking.AnalyticsTracker
import cart.result.CartResult
import cart.result.FormFailure
import cart.result.Success

object DiscountEventTracker {

    fun trackDiscountApplied(
        isSuccess: Boolean,
        code: String,
        response: CartResult
    ) {
        val valueTotal = when (response) {
            is FormFailure -> null
            is Success -> response.cartResponse
                .priceCart
                ?.price
                ?.value
                ?.toDouble() ?: 0.0
        }
        // Example: a base of 100 with a discount of 15 gives 85, while a missing priceCart gives
        // 0.0.
        val valueGap = when (response) {
            is FormFailure -> null
            is Success -> response.cartResponse.priceCart?.let {
                // With no discount the gap equals the base value, so base 100 gives 100.
                val discountValue = it.discount?.discount?.value?.toDouble() ?: 0.0
                it.base.value.toDouble() - discountValue
            } ?: 0.0
        }

        AnalyticsTracker.track(
            GenericDiscountAddedConfirm(
                code = code,
                // 1 marks a successful attempt, 2 a failed one
                result = when (isSuccess) {
                    true -> 1
                    else -> 2
                },
                cartSum = valueTotal,
                cartSumDiscount = valueGap,
            )
        )
    }

}
