package app.cart

import app.cart2.StoreCartItem
import app.cart4.StoreCart

// Serves several cart item callbacks; mode selects which one this instance handles.
@Suppress("UNCHECKED_CAST")
internal class CartItemActionMapper(
    private val readOnlyMode: Boolean,
    private val callback: Function<Unit>,
    private val storeCart: StoreCart,
    private val mode: Int
) : (StoreCartItem) -> Unit {
    /**
     * The callback type depends on mode: modes 0 and 1 take a CartItemAction, other modes take the
     * item and the cart.
     */
    override fun invoke(cartItem: StoreCartItem) {
        when (mode) {
            0 -> if (!readOnlyMode) (callback as (CartItemAction) -> Unit)(
                ChangeItemEvent(cartItem, this.storeCart)
            )
            // Like the other modes, mode 1 dispatches only when readOnlyMode is false.
            1 -> if (!readOnlyMode) (callback as (CartItemAction) -> Unit)(RemoveProduct(cartItem, storeCart))
            else -> if (!readOnlyMode) (callback as (StoreCartItem, StoreCart) -> Unit)(cartItem, storeCart)
        }
    }
}
