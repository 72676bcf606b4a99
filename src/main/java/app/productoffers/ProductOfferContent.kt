package app.productoffers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pricing.ProductOffer
import app.productstore.ProductStoreInfo
import app.ui.theme.LocalThemeTokens
import pl.jaltavik.eobuwieapp.R

/**
 * One offer of the offers screen, over the built offer and store: "sold by" (unless [hideTitle]),
 * the store's name (a tap hands the store to [storeInfoClick]), the store's section texts as
 * bullets, the offer's price and its add-to-cart button ([addToCartClick]); a divider closes it
 * unless [hideDivider]. The bullets have no click target, so [bulletClick] is not called.
 */
@Composable
fun ProductOfferContent(
    productOffer: ProductOffer,
    store: ProductStoreInfo,
    hideDivider: Boolean,
    hideTitle: Boolean,
    storeInfoClick: (ProductStoreInfo) -> Unit,
    addToCartClick: (ProductOffer) -> Unit,
    bulletClick: (Any) -> Unit,
) {
    val tokens = LocalThemeTokens.current
    Column(Modifier.fillMaxWidth().padding(horizontal = tokens.spacing.horizontalPadding, vertical = tokens.spacing.medium)) {
        if (!hideTitle) {
            Text(stringResource(R.string.product_sold_by), style = tokens.typography.body.small)
        }
        Text(
            store.basicInfo.name,
            style = tokens.typography.header.bold,
            modifier = Modifier.clickable { storeInfoClick(store) },
        )
        store.sections.forEach { section ->
            Text("\u2022 " + section.description, style = tokens.typography.body.regular)
        }
        Text(productOffer.priceLabel.price.formatWith(), style = tokens.typography.header.bold)
        Button(onClick = { addToCartClick(productOffer) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.product_page_screen_button_bar_add_to_cart))
        }
    }
    if (!hideDivider) {
        HorizontalDivider(color = tokens.colors.divider)
    }
}
