/*
 * Composable list-item slot that draws a spacer or a divider sized by one spacing value; variant 0
 * emits a SpacingItem of that size.
 */
package app.listing

import androidx.compose.runtime.Composable
import app.callbacks.Divider
import app.lazylist.ItemScope
import app.slots.ComposableSlot
import app.spacing.SpacingItem
import app.ui.BaseModifier
import app.units.SpacingValue

class ItemContentLambda(
    val spacing: Float,
    val variant: Int,
) : ComposableSlot {
    @Composable
    override fun invoke(
        scope: ItemScope,
    ) {
        val currentSpacing = spacing
        when (variant) {
            0 -> {
                SpacingItem(size = SpacingValue(currentSpacing))
            }
            // Variant 1 and the else branch render identically, so every nonzero variant gives the
            // same Divider built from BaseModifier and the spacing.
            1 -> {
                Divider(
                    modifier = androidx.compose.foundation.layout.e_2.j(
                        BaseModifier,
                        currentSpacing
                    )
                )
            }
            else -> {
                Divider(
                    modifier = androidx.compose.foundation.layout.e_2.j(
                        BaseModifier,
                        currentSpacing
                    )
                )
            }
        }
    }
}
