/*
 * Applies a voucher code by running an AddCouponCodeAction in the repository's scope and wrapping
 * its result in Success. Failures that toFormErrorResult maps to a form error become a FormFailure
 * carrying every field error flattened into one list.
 */
package app.cart7

import app.cart5.AddCouponCodeAction
import app.cart5.CartRepository
import cart.result.CartResult
import cart.result.Success
import cart.result.FormFailure
import errors.toFormErrorResult

class CartFetcher(
    private val cartRepository: CartRepository
) {
    suspend fun fetchCart(voucherCode: String): CartResult = runCatching {
        Success(
            cartRepository.runInScope(
                AddCouponCodeAction(
                    cartRepository, voucherCode
                )::invoke
            )
        )
    }.getOrElse {
        val formError = toFormErrorResult(true, it)
        val formFailure = if (formError != null) {
            FormFailure(
                formError.message, formError.title, ArrayList(formError.fieldErrors.flatMap { it.errors })
            )
        } else null
        // An exception with no form-error mapping is rethrown unchanged to the caller.
        formFailure ?: throw it
    }
}
