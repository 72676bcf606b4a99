/*
 * Renders one selectable option for each count from 1 up to quantity and passes the tapped count
 * to onQuantitySelected; a quantity of 0 or below gives an empty range and so no options.
 */
package app.actions3

import androidx.compose.runtime.Composable
import labels.formattedLabel
import pl.jaltavik.eobuwieapp.R
import selection.LocalQuantitySelectorColors
import uikit.SelectionList

@Composable
fun QuantitySelector(
    quantity: Int,
    onQuantitySelected: (Int) -> Unit
) {
    val colors = LocalQuantitySelectorColors.current.resolveColors()
    SelectionList {
        (1..quantity).forEach { quantityOption ->
            option(
                avatar = QuantityAvatar(
                    text = quantityOption.toString(),
                    colors = colors.options.containerColors
                ),
                title = if (quantityOption > 1) {
                    formattedLabel(R.string.cart_size_pcs, quantityOption)
                } else {
                    formattedLabel(R.string.cart_size_pc, quantityOption)
                },
                onClick = { onQuantitySelected(quantityOption) }
            )
        }
    }
}
