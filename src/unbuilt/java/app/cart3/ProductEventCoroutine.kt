/*
 * Changes a cart item's quantity for the given position and writes the response straight into
 * state, bypassing updateCart. It then tracks a ProductEvent with the item's quantity and the
 * position, and passes the response to d_2.O.
 */
package app.cart3

import analytics.event.ProductEvent
import analytics.tracking.AnalyticsTracker
import app.cart2.StoreCartItem

suspend fun CartViewModel.productEvent(cartItem: StoreCartItem, position: Int) {
    val response = changeQuantityUseCase(cartItem.cartItemId, position)
    state.value = state.value.copy(cartResponse = response)
    AnalyticsTracker.tracker.track(ProductEvent(cartItem.itemQuantity, position))
    com.bumptech.glide.d_2.O(response)
}
