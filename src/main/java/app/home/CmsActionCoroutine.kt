package app.home

import app.carousel.CarouselEvent
import app.carousel.CartItem
import bravolor.toErrorSnackbarState
import errors.AppError
import errors.AppErrorUnexpectedLogic

/**
 * Failures from the CMS event (a favourite that could not be changed) are routed to the generic app
 * error handler.
 */
internal suspend fun HomeViewModel.runCmsAction(action: CartItem) {
    cmsViewModel.handleEvent(event = action as CarouselEvent, onFavouriteFailure = { handleGenericAppError(AppErrorUnexpectedLogic()) })
}

/** The error's snackbar on the home screen. */
internal fun HomeViewModel.handleGenericAppError(appError: AppError) {
    state.value = state.value.copy(snackbarState = toErrorSnackbarState(appError))
}
