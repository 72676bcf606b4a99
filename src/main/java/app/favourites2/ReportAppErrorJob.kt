/*
 * Passes the cart item, cast to CarouselEvent, to addedToCartDialogCmsViewModel; the trailing
 * lambda reports AppErrorUnexpectedLogic as a generic app error.
 */
package app.favourites2

import app.carousel.CarouselEvent
import app.carousel.CartItem
import errors.AppErrorUnexpectedLogic

internal class ReportAppErrorJob(
    private val viewModel: FavouritesViewModel,
    val source: CartItem,
) {
    suspend operator fun invoke() {
        viewModel.addedToCartDialogCmsViewModel.handleEvent(source as CarouselEvent) { viewModel.handleGenericAppError(AppErrorUnexpectedLogic()) }
    }
}
