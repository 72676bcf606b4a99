/*
 * Forwards the stored cart item to the view model's CMS handler as an event, using a
 * LambdaDispatcher built with 2.
 */
package app.checkout2

import app.carousel.CartItem
import app.ui.setnewpassword.LambdaDispatcher

class CmsIntentCollector(
    private val viewModel: CheckoutFinalizeViewModel,
    private val cmsIntent: CartItem
) {
    suspend fun collect() {
        viewModel.cmsViewModel.handleEvent(
            actions = cmsIntent,
            dispatcher = LambdaDispatcher(2)
        )
    }
}
