/*
 * Wraps one size change so it can be invoked like a function and passes it to
 * CartNetwork.updateSize.
 */
package app.cart5

import app.cart4.ChangeCartItemSizeData
import app.cart4.CartResponse

private class UpdateSizeAction(
    private val cartStore: CartRepository,
    private val update: ChangeCartItemSizeData
) {
    suspend operator fun invoke(): CartResponse {
        return cartStore.cartNetwork.updateSize(update)
    }
}
