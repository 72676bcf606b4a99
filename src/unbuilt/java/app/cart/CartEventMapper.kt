/*
 * Turns a dialog's result into an intent and passes it to callback. The mode picks which dialog
 * state class dialogConfig is cast to and which type result must have. Modes 0 and 4 and the
 * default branch expect a ProductSizeVariant, modes 1 and 3 a String, and mode 2 an Int. The casts
 * are unchecked, so a mismatch throws ClassCastException. Any mode other than 0 to 4, including
 * negative values, falls to the ChooseSizeDialogState branch.
 */
package app.cart

import cart.dialog.CartItemContextMenuState
import cart.dialog.ChangeQuantityDialogState
import cart.dialog.SizeVariantsDialogState
import app.pricing.ProductSizeVariant
import app.product.dialog.ChooseSizeDialogState
import app.product.dialog.ChooseSizeSimpleDialogState
import app.favorites.ContextMenuItemClickEvent
import app.favorites.OnSizeSelected
import app.base3.ProductContextMenuState
import app.product4.ChooseSizeVariantIntent
import app.ui.sheet.DialogConfig

// Maps a dialog result to an intent; mode selects which dialog this instance serves.
internal class CartEventMapper(
    private val callback: (CartIntent) -> Unit,
    private val dialogConfig: DialogConfig,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> callback(
                ChangeSizeAction(
                    (dialogConfig as SizeVariantsDialogState).cartItem,
                    result as ProductSizeVariant
                )
            )
            1 -> callback(
                OnContextMenuItemClicked(
                    dialogConfig as CartItemContextMenuState,
                    result as String
                )
            )
            2 -> callback(
                ChangeQuantityAction(
                    (dialogConfig as ChangeQuantityDialogState).cartItem,
                    result as Int
                )
            )
            3 -> callback(ContextMenuItemClickEvent(dialogConfig as ProductContextMenuState, result as String))
            4 -> callback(OnSizeSelected((dialogConfig as ChooseSizeSimpleDialogState).productId, result as ProductSizeVariant))
            else -> callback(ChooseSizeVariantIntent(result as ProductSizeVariant, (dialogConfig as ChooseSizeDialogState).chooseSizeEventSource))
        }
    }
}
