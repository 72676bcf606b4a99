/*
 * Renders one store's cart as a vertical list: a store header, an optional info label, then one
 * swipeable row per cart item, with a remove button in each row's end content. CartContent holds
 * no state of its own. Each user action goes to the caller through a callback that carries the
 * affected StoreCartItem, except the merchant-name callback, which takes no arguments.
 */
package app.actions3

import app.badge.LocalTypography
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cb.SwipeActionItem
import com.valvotra.thesign.resources.Label
import ib.TextActionButton
import app.ui.spacer.VerticalSpacer
import pl.jaltavik.eobuwieapp.R
import r30.LocalTheme
import app.cart2.StoreCartItem
import app.cart4.StoreCart
import app.analytics4.LabelText
import zj.StoreHeader

@Composable
fun RemoveButton(onClick: () -> Unit) {
    // Takes its colors from the current theme and its label from the cart remove string, and
    // passes null for both optional arguments.
    TextActionButton(
        LocalTheme.current.colors,
        stringResource(R.string.cart_screen_remove_action),
        null,
        onClick,
        null
    )
}

@Composable
fun CartContent(
    cart: StoreCart,
    selectedColor: Int,
    selectedOnColor: Int,
    glitchEnabled: Boolean,
    showInfoBadge: Boolean,
    infoBadgeBackgroundColor: Int?,
    onProductCardClicked: (StoreCartItem) -> Unit,
    onChooseSizeClicked: (StoreCartItem) -> Unit,
    onActionMenuButtonClick: (StoreCartItem) -> Unit,
    onRemoveProduct: (StoreCartItem) -> Unit,
    onMerchantNameClicked: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        StoreHeader(cart.store, selectedColor, selectedOnColor, glitchEnabled, onMerchantNameClicked)
        // The label is emitted only when the cart has an infoBadge. singleLine = false lets long
        // badge text wrap.
        cart.infoBadge?.let {
            LabelText(
                style = LocalTypography.current.body.small,
                label = Label.of(it.text),
                textColor = it.textColor?.color,
                backgroundColor = it.backgroundColor?.color,
                singleLine = false,
            )
        }
        VerticalSpacer(8.dp)
        cart.items.forEachIndexed { index, item ->
            val endContentBackgroundColor = LocalTheme.current.colors.background.color
            // Only the first product gets the info badge color
            val showInfoBadgeOnProduct = if (index == 0) index else null
            // Index 0 yields 0, which is non-null, so the color passes through. Index 1 yields
            // null, so that row gets a null color. showInfoBadge still reaches every row
            // unchanged.
            val infoBadgeColor = if (showInfoBadgeOnProduct != null) infoBadgeBackgroundColor else null
            // Both the button in endContent and onEndContentClick call onRemoveProduct with the
            // same item.
            SwipeActionItem(
                endContent = { RemoveButton(onClick = { onRemoveProduct(item) }) },
                endContentBackgroundColor = endContentBackgroundColor,
                showInfoBadge = showInfoBadge,
                infoBadgeBackgroundColor = infoBadgeColor,
                onEndContentClick = { onRemoveProduct(item) },
            ) {
                // Each lambda captures this row's item, so callbacks receive the item that was
                // tapped.
                CartProductCard(
                    item = item,
                    onClick = { onProductCardClicked(item) },
                    onActionMenuButtonClick = { onActionMenuButtonClick(item) },
                    onChooseSizeClicked = { onChooseSizeClicked(item) },
                )
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}
