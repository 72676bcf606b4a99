/*
 * Dialog configuration carrying a product's id and view state; its footer label always comes from
 * the added-to-cart dialog title string.
 */
package app.product.dialog

import app.pricing.ProductId
import app.ui.state.ProductDataViewState
import app.ui.sheet.DialogConfig
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

data class AddedToCartDialogState(
    val productId: ProductId,
    val productDataViewState: ProductDataViewState,
) : DialogConfig {
    override val footerLabel: Label
        get() = Label.fromResource(R.string.added_to_cart_dialog_title)
}
