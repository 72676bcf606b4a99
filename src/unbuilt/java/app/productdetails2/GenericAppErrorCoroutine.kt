package app.productdetails2

import app.carousel.CartItem
import kotlinx.coroutines.CoroutineScope

/**
 * Passes [appError] to the added-to-cart dialog CMS view model, with
 * [ProductPageViewModel.handleGenericAppError] as the error callback.
 */
class GenericAppErrorCoroutine(
    private val viewModel: ProductPageViewModel,
    private val appError: CartItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val self = viewModel
        val cmsViewModel = self.addedToCartDialogCmsViewModel
        // This bound reference keeps this view model as the receiver, so errors come back to it.
        val lambda = self::handleGenericAppError
        // Only the added-to-cart dialog's CMS view model gets this event.
        cmsViewModel.handleEvent(
            appError = appError,
            onGenericAppError = lambda,
        )
    }
}
