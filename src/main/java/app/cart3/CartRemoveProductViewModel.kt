/*
 * Removes one item from the cart optimistically, then confirms the removal on the server.
 * removeProduct builds the cart without the item, writes it to screenStateFlow with
 * isProcessingRemovingItem set, and launches a RemoveCartItemJob for the server call. The public
 * mutable fields are shared with that job. pendingRemoveCount rises here and falls there, so
 * several removals can overlap, and only the last one to finish settles the screen and reports an
 * error.
 */
package app.cart3

import cart.dialog.CartScreenState
import app.cart2.StoreCartItem
import app.cart4.CartResponse
import app.cart4.StoreCart
import app.cart6.RemoveFromCartUseCase
import app.coroutine.BaseViewModel
import app.coroutine.ViewModelEvents
import app.logging.LogCategory
import app.logging.LogDispatcher
import errors.AppError
import kotlinx.coroutines.flow.MutableStateFlow

class CartRemoveProductViewModel(
    val screenStateFlow: MutableStateFlow<CartScreenState>,
    val checkoutButtonLoadingStateFlow: MutableStateFlow<Boolean>,
    val clearGenericAppError: () -> Unit,
    val handleGenericAppError: (AppError) -> Unit,
    val removeFromCartUseCase: RemoveFromCartUseCase,
) : BaseViewModel(), ViewModelEvents {
    /**
     * Holds the screen state as it was just before the latest optimistic update; RemoveCartItemJob
     * replaces it with the server-confirmed state while other removals are still running.
     */
    var pendingState: CartScreenState? = null
    /**
     * Keeps a removal error until every overlapping removal has finished, so that only one error
     * is reported.
     */
    var pendingError: Throwable? = null
    /**
     * Number of removals launched but not yet finished; each RemoveCartItemJob decrements it
     * exactly once, whether it fails or succeeds.
     */
    var pendingRemoveCount = 0

    fun removeProduct(cartItem: StoreCartItem, storeCart: StoreCart) {
        // Without a loaded cart there is nothing to remove from, so the call does nothing.
        val cartResponse = screenStateFlow.value.cartResponse ?: return
        // If no store cart contains the item, withoutItem throws from its !!; the failure is only
        // logged and the screen state is left unchanged.
        runCatching { withoutItem(cartResponse, cartItem) }
            .onSuccess { storeCarts ->
                pendingRemoveCount += 1
                pendingState = screenStateFlow.value
                clearGenericAppError()
                // The total drops by the item's full quantity, e.g. a cartQuantity of 5 with
                // itemQuantity 2 becomes 3.
                screenStateFlow.value = screenStateFlow.value.copy(
                    cartResponse = cartResponse.copy(
                        cartQuantity = cartResponse.cartQuantity - cartItem.itemQuantity,
                        storeCarts = storeCarts,
                    ),
                    isProcessingRemovingItem = true,
                )
                launchRequest(
                    block = { RemoveCartItemJob(this@CartRemoveProductViewModel, cartItem, storeCart).invokeSuspend() },
                    onError = { error -> pendingError = error },
                )
            }.onFailure {
                LogDispatcher.logError(
                    "CartRemoveProductViewModel: removeProduct with cartItemId ${cartItem.cartItemId} failed",
                    it,
                    LogCategory.ALL
                )
            }
    }

    companion object {
        /**
         * Builds the store-cart list without the item and keeps store order. Example: for [A(x,
         * y), B(z)], removing x gives [A(y, storeCartQuantity 1), B], and removing z gives [A],
         * because a store left with no items is dropped. storeCartQuantity counts item entries,
         * not their summed quantities.
         */
        private fun withoutItem(
            cartResponse: CartResponse?,
            cartItem: StoreCartItem
        ): MutableList<StoreCart> {
            // simulate new state without item removed from cart using current state
            val oldStoreCarts = cartResponse?.storeCarts ?: emptyList()
            // Matching uses StoreCartItem equality through contains, not the item id.
            val oldCartItemOldStore =
                oldStoreCarts.firstOrNull { oldCart ->
                    oldCart.items.contains(cartItem)
                }!!

            return oldStoreCarts.toMutableList().apply {
                val index = indexOf(oldCartItemOldStore)
                val updatedCartItems = oldCartItemOldStore.items.toMutableList()
                updatedCartItems.remove(cartItem)
                val newCartItemOldStore = oldCartItemOldStore.copy(
                    items = updatedCartItems,
                    storeCartQuantity = updatedCartItems.size
                )
                // The old store cart is removed before the updated one is inserted at the same
                // index, so the store keeps its position in the list.
                remove(oldCartItemOldStore)
                if (updatedCartItems.isNotEmpty())
                    add(index, newCartItemOldStore)
            }
        }
    }
}
