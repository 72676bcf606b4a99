/*
 * Dialog state for choosing a cart item's size variant. Unlike the other cart dialogs, the caller
 * sets dismissibility. Being a plain class, two instances compare by identity.
 */
package cart.dialog

import app.cart4.StoreCart
import app.cart2.StoreCartItem
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

class SizeVariantsDialogState(
    val cartItem: StoreCartItem,
    val storeCart: StoreCart,
    override val isDismissible: Boolean,
) : DialogState {

    override val footerLabel: Label
        get() = Label.fromResource(R.string.product_page_size_variants_title)
}
