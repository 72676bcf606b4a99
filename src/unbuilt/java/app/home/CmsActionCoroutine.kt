package app.home

import app.carousel.CartItem

/**
 * Failures from the CMS event are routed to the generic app error handler.
 */
internal suspend fun HomeViewModel.runCmsAction(action: CartItem) {
    cmsViewModel.handleEvent(action = action, onErrorAction = this::handleGenericAppError)
}
