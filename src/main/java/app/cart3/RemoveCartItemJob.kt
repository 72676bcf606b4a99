/*
 * Performs the server side of one removal started by CartRemoveProductViewModel and reconciles the
 * shared state. It turns on the checkout button's loading flag, calls the remove use case and
 * decrements the shared pending counter on both failure and success. Only the removal that brings
 * the counter to zero clears the processing flag and the loading flag and reports any stored
 * error. Earlier finishers apply only prices and park the confirmed state in pendingState.
 * Successful removals are then sent to analytics and the response is published as the cart status.
 */
package app.cart3

import analytics.event.GenericRemoveFromCart
import analytics.tracking.AnalyticsTracker
import app.cart2.StoreCartItem
import app.cart4.StoreCart
import errors.toAppError
import mapping.toEventItem
import kotlin.coroutines.cancellation.CancellationException

internal class RemoveCartItemJob(
    private val viewModel: CartRemoveProductViewModel,
    private val cartItem: StoreCartItem,
    private val storeCart: StoreCart
) {
    suspend fun invokeSuspend() {
        viewModel.checkoutButtonLoadingStateFlow.value = true
        val response = try {
            viewModel.removeFromCartUseCase(cartItem.cartItemId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Example: two removals overlap and the first fails, so the counter drops to 1 and the
            // error waits. When the second succeeds, the counter reaches 0 and the stored error is
            // reported at the success branch below.
            viewModel.pendingRemoveCount--
            viewModel.pendingError = e
            if (viewModel.pendingRemoveCount == 0) {
                viewModel.screenStateFlow.value = viewModel.screenStateFlow.value.copy(
                    isProcessingRemovingItem = false
                )
                viewModel.pendingError = null
                viewModel.handleGenericAppError(e.toAppError())
                viewModel.checkoutButtonLoadingStateFlow.value = false
            }
            // A failed removal returns here, so it is never tracked in analytics or published as
            // cart status.
            return
        }
        viewModel.pendingRemoveCount--
        val newScreenState = viewModel.screenStateFlow.value.copy(cartResponse = response)
        if (viewModel.pendingRemoveCount == 0) {
            // This is the last removal still running, so its server cart becomes the visible
            // state.
            viewModel.screenStateFlow.value = newScreenState.copy(
                isProcessingRemovingItem = false
            )
            viewModel.pendingError?.let {
                viewModel.pendingError = null
                viewModel.handleGenericAppError(it.toAppError())
            }
        } else {
            // more removals are still queued: only the price data of the response is applied now
            viewModel.screenStateFlow.value = viewModel.screenStateFlow.value.copy(
                cartResponse = viewModel.screenStateFlow.value.cartResponse?.copy(
                    priceCart = response.priceCart,
                )
            )
            // update pending state to await to proceed
            viewModel.pendingState = newScreenState.copy(
                isProcessingRemovingItem = false
            )
        }
        // The button stays in its loading state until no removals remain.
        if (viewModel.pendingRemoveCount == 0)
            viewModel.checkoutButtonLoadingStateFlow.value = false
        AnalyticsTracker.track(
            GenericRemoveFromCart(
                cartItem.toEventItem(storeCart.store)
            )
        )
        // The new cart goes out as the cart status event.
        viewModel.removeFromCartUseCase.cartRepository.cartStatusTracker.publish(response)
    }
}
