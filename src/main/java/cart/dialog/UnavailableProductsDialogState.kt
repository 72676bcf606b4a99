/*
 * Dialog state listing unavailable products by their images, where any image entry may be null. It
 * is always dismissible and has a fixed resource footer.
 */
package cart.dialog

import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class UnavailableProductsDialogState(
    val images: ArrayList<String?>,
) : DialogState {

    override val footerLabel: Label
        get() = Label.fromResource(R.string.cart_unavailable_products_dialog_title)

    override val isDismissible: Boolean
        get() = true
}
