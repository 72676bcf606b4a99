/*
 * Composes the product offers screen, with a top bar titled by the offer count above a scrolling
 * column that holds the product info card and one row per offer. Row clicks become intents for the
 * caller's callback. A store click sends OpenStoreDetailsAction with the store's basic info, and
 * an offer click sends AddToCartAction with the offer.
 */
package app.productoffers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.LocalResourceCatalog
import app.theme.LocalAppColors
import app.theme.backgrounds
import app.ui.theme.LocalThemeTokens
import app.ui.divider.SectionDivider
import app.ui.spacer.VerticalSpacer
import app.ui.spacer.SectionSpacer
import app.button.TopBarWithTitle
import com.valvotra.modivoapp.feature.product.productOffers.state.ProductOfferViewEntity
import com.valvotra.thesign.resources.Image
import product.offers.ProductOffersScreenState
import pl.jaltavik.eobuwieapp.R

@Composable
fun ProductOffersScreen(
    screenState: ProductOffersScreenState,
    callback: (ProductOffersIntent) -> Unit,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        ProductOffersTopBar(screenState.offers.size, onBackPressed)
        ProductOffersContent(
            screenState,
            onStoreClick = { callback(OpenStoreDetailsAction(it.store.basicInfo)) },
            onOfferClick = { callback(AddToCartAction(it.offer)) },
            onSeeAllClick = {}
        )
    }
}

@Composable
fun ProductOffersTopBar(
    offersCount: Int,
    onBackPressed: () -> Unit
) {
    // The offer count fills the title string's format argument, and back taps go to onBackPressed.
    TopBarWithTitle(
        null,
        stringResource(R.string.product_offers_screen_title, offersCount),
        onBackPressed,
        null,
        false,
        null,
        null
    )
}

@Composable
fun ProductOffersContent(
    screenState: ProductOffersScreenState,
    onStoreClick: (ProductOfferViewEntity) -> Unit,
    onOfferClick: (ProductOfferViewEntity) -> Unit,
    onSeeAllClick: (Any) -> Unit
) {
    // All the content scrolls as one column, while the top bar sits outside it and stays fixed.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        SectionSpacer(LocalAppColors.current)
        val title = screenState.title
        val offers = screenState.offers
        val description = screenState.description
        // Falls back to the default logo when the product has no image url
        val logo = screenState.imageUrl?.let { Image.AsyncImage(it) } ?: LocalResourceCatalog.current.defaultLogo
        val color = screenState.color
        val size = screenState.size
        // Every product field comes straight from screenState, and only the logo has a fallback.
        ProductInfoCard(
            productName = title,
            productDescription = description,
            productColor = color,
            productSize = size,
            logo = logo
        )
        SectionSpacer(LocalAppColors.current)
        VerticalSpacer(LocalThemeTokens.current.spacing.medium)
        SectionDivider(LocalAppColors.current.backgrounds.backgroundColorBase)
        // One ProductOfferContent is drawn per offer, and with no offers only the info card,
        // spacers and divider show.
        for (i in offers.indices) {
            // This is true only for the final offer, so for three offers only index 2 gets last
            // set to true.
            val last = i == offers.size - 1
            val offerViewEntity = offers[i]
            // Each lambda captures this iteration's offerViewEntity, so a click reports the offer
            // that row was drawn for, and hasOnlyOneMerchant is passed unchanged to every row.
            ProductOfferContent(
                offerViewEntity.offer,
                offerViewEntity.store,
                last,
                screenState.hasOnlyOneMerchant,
                { onStoreClick(offerViewEntity) },
                { onOfferClick(offerViewEntity) },
                onSeeAllClick
            )
        }
    }
}
