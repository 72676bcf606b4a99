/*
 * Passes the cart item to the empty-cart CMS view model, with the generic error handler as its
 * callback.
 */
package app.cart3

import app.carousel.CartItem

internal class HandleRemoveErrorJob(private val viewModel: CartViewModel, private val appError: CartItem) {
    suspend fun invokeSuspend() {
        viewModel.emptyCartCmsViewModel.handleEvent(appError, viewModel::handleGenericAppError)
    }
}
