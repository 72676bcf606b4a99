package app.cart7

import app.cart5.AddCouponCodeAction
import app.cart5.CartRepository
import cart.result.CartResult
import cart.result.CartSuccess
import cart.result.FormFailure
import errors.ErrorMapper

class CartFetcher(
    private val cartRepository: CartRepository
) {
    /**
     * Runs the coupon action in the repository's scope and wraps the returned cart; any failure
     * goes through the error mapper.
     */
    suspend fun fetchCart(voucherCode: String): CartResult = runCatching {
        CartSuccess(
            cartRepository.runInScope(
                AddCouponCodeAction(
                    cartRepository, voucherCode, null
                )
            )
        )
    }.getOrElse {
        val formError = ErrorMapper.toFormError(true, it)
        val formFailure = if (formError != null) {
            FormFailure(
                formError.message(), formError.title(), formError.items().flatMap { it.text() }
            )
        } else null
        // Only failures the mapper turns into a form error become a FormFailure; any other
        // exception is rethrown unchanged.
        formFailure ?: throw it
    }
}
