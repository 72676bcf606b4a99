/*
 * Renders one seller offer as an OfferDetailsCell built from a ProductOffer and the Store that
 * sells it. Each store bullet point maps to one bullet, in order. The click lambdas pass back the
 * same store or offer they were given, so callers don't need to track which cell was tapped.
 */
package product.offers.ui

import androidx.compose.runtime.Composable
import app.offer.details.BulletState
import app.offer.details.CellOfferDetailsState
import app.pricing.ProductOffer
import app.ui.theme2.OfferDetailsCell
import app.ui.theme2.ThemeDefaults
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import common.toPriceData
import app.analytics4.ComposeScopeHelpers
import pl.jaltavik.eobuwieapp.R
import store.Store

object ProductOfferSection {

    @JvmStatic
    @Composable
    fun ProductOfferContent(
        productOffer: ProductOffer,
        store: Store,
        hideDivider: Boolean,
        hideTitle: Boolean,
        storeInfoClick: (Store) -> Unit,
        addToCartClick: (ProductOffer) -> Unit,
        bulletClick: (BulletState) -> Unit
    ) {
        // showDivider is the inverse of hideDivider, while hideTitle passes through unchanged. The
        // price is converted with a null argument to toPriceData.
        OfferDetailsCell(
            theme = ThemeDefaults.DefaultLocal.current,
            state = CellOfferDetailsState(
                title = Label.fromResource(R.string.product_sold_by),
                storeName = Label.fromString(store.info.name),
                priceData = productOffer.price.toPriceData(null),
                showDivider = !hideDivider,
                hideTitle = hideTitle,
                bulletStates = store.bulletPoints.map {
                    // The icon URL comes from resolving the bullet's image through
                    // ComposeScopeHelpers.imageUrl, and the text is used as given.
                    BulletState(
                        label = Label.fromString(it.text),
                        icon = Image.AsyncImage(url = ComposeScopeHelpers.imageUrl(it.image).url)
                    )
                },
                buttonLabel = Label.fromResource(R.string.product_page_screen_button_bar_add_to_cart),
            ),
            storeInfoClick = { storeInfoClick(store) },
            bulletClick = { bulletClick(it) },
            addToCartClick = { addToCartClick(productOffer) },
        )
    }
}
