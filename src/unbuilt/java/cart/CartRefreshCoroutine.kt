/*
 * Reloads the view model's cart repository with failOnError set, and passes updates to the bottom
 * bar count observer.
 */
package cart

import app.menu.BottomBarCountObserver

class CartRefreshCoroutine(
    private val viewModel: CartComponentViewModel,
    private val cartUpdate: BottomBarCountObserver,
) {
    suspend operator fun invoke() {
        viewModel.cartRepository.load(
            failOnError = true,
            onUpdate = cartUpdate,
        )
    }
}
