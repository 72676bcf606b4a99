package app.productdetails2

import app.carousel.CartItem
import kotlinx.coroutines.CoroutineScope

/**
 * Passes [appError] to the CMS view model, with
 * [ProductPageViewModel.handleGenericAppError] as the error callback.
 */
class SecondaryAppErrorCoroutine(
    private val viewModel: ProductPageViewModel,
    private val appError: CartItem,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val self = viewModel
        val cmsViewModel = self.cmsViewModel
        // Same callback as the dialog variant, but this event goes to the page CMS view model.
        val lambda = self::handleGenericAppError
        cmsViewModel.handleEvent(
            appError = appError,
            onGenericAppError = lambda,
        )
    }
}
