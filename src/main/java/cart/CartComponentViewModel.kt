/*
 * Routes section intents to cart actions, and reports add-to-cart results through the optional
 * callbacks held in args.
 */
package cart

import androidx.lifecycle.ViewModel
import app.cart5.CartRepository2
import app.cart6.AddToCartUseCase
import app.cart6.ClearCartUseCase
import app.coroutine.CoroutineOwner
import app.viewmodel.execSafe
import homefeed.sections.SectionIntent

class CartComponentViewModel(
    val args: CartComponentViewModelArgs,
    val cartRepository: CartRepository2,
    val addToCartUseCase: AddToCartUseCase,
    val invalidateCartQuantityUseCase: ClearCartUseCase,

    ) : ViewModel(), CoroutineOwner {

    fun handleIntent(intent: SectionIntent) {
        // Intents other than these two match no branch and are ignored.
        when (intent) {
            is AddToCartIntent       -> execSafe({
                val response = addToCartUseCase(intent.addItemToCartData)
                // A null callback drops the response without any effect.
                args.onAddToCartSuccess?.invoke(response)
            }, onError = {
                args.onAddToCartFailure?.invoke(it)
            })
            // No onError is given here, so a failure to clear the cart reaches none of the args
            // callbacks.
            ResetMinicartBadgeIntent -> execSafe({
                invalidateCartQuantityUseCase.clearCart()
            })
        }
    }

}
