/*
 * Passes the cart item, cast to CarouselEvent, to cmsViewModel; the trailing lambda reports
 * AppErrorUnexpectedLogic through the view model's generic error handling.
 */
package app.favourites2

import app.carousel.CarouselEvent
import app.carousel.CartItem
import errors.AppErrorUnexpectedLogic

internal class ReportSecondAppErrorJob(
    private val viewModel: FavouritesViewModel,
    val source: CartItem,
) {
    suspend operator fun invoke() {
        viewModel.cmsViewModel.handleEvent(source as CarouselEvent) { viewModel.handleGenericAppError(AppErrorUnexpectedLogic()) }
    }
}
