/*
 * Optional callbacks that CartComponentViewModel invokes after an add-to-cart attempt.
 */
package cart

import app.cart4.CartResponse

data class CartComponentViewModelArgs(
    val onAddToCartFailure: ((HoustonAPIError) -> Unit)? = null,
    val onAddToCartSuccess: ((CartResponse) -> Unit)? = null,
)
