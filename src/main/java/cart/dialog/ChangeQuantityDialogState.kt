/*
 * Dialog state for changing a cart item's quantity. It keeps the item and its cart, is always
 * dismissible and has a fixed resource footer.
 */
package cart.dialog

import app.cart4.StoreCart
import app.cart2.StoreCartItem
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class ChangeQuantityDialogState(
    val cartItem: StoreCartItem,
    val storeCart: StoreCart,
) : DialogState {

    override val footerLabel: Label
        get() = Label.fromResource(R.string.cart_more_actions_change_quantity)

    override val isDismissible: Boolean
        get() = true
}
