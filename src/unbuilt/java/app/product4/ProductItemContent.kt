/*
 * Composes the main product-page list item from a product response and the page screen state. The
 * outer invoke builds a remembered scroll-to-top action and hands it to the first gallery media.
 * It then delegates to ProductInfoContent, which lays out in a fixed order: info header, promo
 * banners, size button, save overlay, store offer details or a fallback banner, cashback section,
 * top bar, reviews and spacing sections. Each user callback is a small wrapper built from a number
 * and onEvent inside remember, so recompositions reuse the same instance until its keys change.
 */
package app.product4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.badge.BadgePromoWideData
import app.di18.ModuleLambda
import app.home.HomeCallback
import app.offer.ProductPageScreenState
import app.offer.details.BulletState
import app.offer.details.CellOfferDetailsState
import app.offer.details.OfferDetails
import app.product.model.ProductResponse
import app.productpage2.ChooseSizeButton
import app.productpage2.ProductAvailabilityScreen
import app.productpage2.ProductBanner
import app.productpage2.ProductDetailTopBar
import app.productpage2.ProductMediaContent
import app.productpage2.PromoBanners
import app.productpage2.ReviewsRating
import app.productpage2.productInfo
import app.types.LocalJalreNoTokens
import app.ui.theme2.DrawerDefaults
import app.ui.theme.LocalThemeTokens
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.CoroutineScope
import pl.jaltavik.eobuwieapp.R

/**
 * Holds everything one list item needs; ProductLazyColumnContent creates an instance on each build
 * of the list and calls it inside an item block.
 */
class ProductItemContent(
    private val productResponse: ProductResponse,
    private val productPageScreenState: ProductPageScreenState,
    private val coroutineScope: CoroutineScope,
    private val onEvent: (UiEvent) -> Unit,
    private val scrollBehavior: LazyListState,
    private val isExpanded: Boolean,
    private val onHandleBack: () -> Unit
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        val isProductAvailable = productResponse.isProductAvailable
        // An empty gallery yields no first entry, and the media content is then not composed.
        val firstGalleryItem = productResponse.gallery.firstOrNull()
        // Keyed on all three inputs, so the action is rebuilt only when the screen state, the
        // coroutine scope or the list state instance changes.
        val scrollToTopAction = remember(productPageScreenState, coroutineScope, scrollBehavior) {
            ScrollToTopAction(productPageScreenState, coroutineScope, scrollBehavior)
        }
        // The media receives the remembered scroll-to-top action as scrollBehavior, not the raw
        // LazyListState.
        if (firstGalleryItem != null) ProductMediaContent(
            isProductAvailable = isProductAvailable,
            mediaLink = firstGalleryItem.mediaLink,
            productPageState = productPageScreenState,
            coroutineScope = coroutineScope,
            onEvent = onEvent,
            scrollBehavior = scrollToTopAction
        )
        
        // The info content is composed whether or not the gallery had a first entry.
        ProductInfoContent(
            productResponse = productResponse,
            productPageScreenState = productPageScreenState,
            onEvent = onEvent,
            isExpanded = isExpanded,
            onHandleBack = onHandleBack
        )
    }
    
    @Composable
    private fun ProductInfoContent(
        productResponse: ProductResponse,
        productPageScreenState: ProductPageScreenState,
        onEvent: (UiEvent) -> Unit,
        isExpanded: Boolean,
        onHandleBack: () -> Unit
    ) {
        val name = productResponse.name
        val brandName = productResponse.brandName
        val productBadges = productResponse.productBadges
        // A null productFennoTec list becomes an empty list, so productInfo always gets a list,
        // with one colorValue value per entry.
        val availableSizeVariants = productResponse.productFennoTec?.map { it.colorValue.value } ?: emptyList()
        val selectedSizeVariant = productPageScreenState.selectedSizeVariant
        // The selected size's offer price wins over the price of the product held by the screen state
        val priceData = productPageScreenState.run {
            (selectedSizeVariant?.getOfferPrice() ?: product?.priceLabel)
                ?.let { it.toPriceData(if (isAdoptedCurrencySelected) adoptedCurrency else null) }
        }
        val selectedVariant = selectedSizeVariant?.variant
        
        // Arguments are positional, so their order must match productInfo's parameter list; the
        // first one is passed as null.
        productInfo(
            null,
            productPageScreenState,
            name,
            brandName,
            productBadges,
            availableSizeVariants,
            priceData,
            selectedVariant,
            remember(onEvent, productPageScreenState) { ColorVariantToggleCallback(0, onEvent, productPageScreenState) },
            remember(onEvent) { HomeCallback(26, onEvent) },
            remember(onEvent) { HomeCallback(27, onEvent) },
            remember(onEvent) { ModuleLambda(26, onEvent) }
        )
        
        val promoBanners = productPageScreenState.promoBannerStatesList
        PromoBanners(
            promoBannerStatesList = promoBanners,
            onPromoBannerClick = remember(onEvent) { ModuleLambda(27, onEvent) }
        )
        
        // The size button is composed only when the screen state reports product images, and its
        // open-sheet action is onHandleBack.
        if (productPageScreenState.hasProductImages) {
            val isOneSize = productResponse.isOneSize
            val selectedVariant = productPageScreenState.selectedSizeVariant?.variant
            ChooseSizeButton(
                isOneSize = isOneSize,
                isExpanded = isExpanded,
                selectedVariant = selectedVariant,
                onShowChooseSizeSheet = onHandleBack
            )
        }
        
        // Fades the overlay in and out as availability changes; the overlay still draws nothing
        // while saveButtonState is null.
        AnimatedVisibility(
            visible = productPageScreenState.isProductAvailable,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Index 0 selects the save-button branch, which does not read the AnimatedVisibility
            // scope passed as its receiver.
            ProductOverlayContent(0, onEvent, productPageScreenState)(this)
        }
        
        val fenteRoState = productPageScreenState.fenteRoState
        // The let result serves only as a presence flag below: with no fenteRoState it is null and
        // the offer details are skipped.
        val offerDetailsShown = fenteRoState?.let { state ->
            val offerDetailsStyles = LocalOfferDetailsTheme.current.styles
            // One bullet is made for each store info item; the badge exists only when infoBadge
            // does, and each colour is converted only when present.
            val details = CellOfferDetailsState(
                Label.fromResource(R.string.product_sold_by),
                state.storeName,
                state.storeInfoItems.map { item ->
                    val description = item.description
                    // The icon is resolved to a url first, and the bullet then loads that url as
                    // an async image.
                    val url = iconImage(item.icon).url
                    BulletState(
                        description = description,
                        iconAsync = Image.AsyncImage(url)
                    )
                },
                false,
                state.hasOnlyOneMerchant,
                badge = state.infoBadge?.let { badge ->
                    BadgePromoWideData(
                        LocalBadgeTheme.current.promoWideStyle,
                        Label.fromText(badge.text),
                        badge.textColor?.let { color -> color.toColor() },
                        badge.backgroundColor?.let { color -> color.toColor() }
                    )
                }
            )
            // StoreInfoCallback is keyed on onEvent and the store state, so a new fenteRoState
            // yields a new callback; the fourth argument is an empty lambda.
            OfferDetails(
                offerDetailsStyles,
                details,
                remember(onEvent, state) { StoreInfoCallback(0, onEvent, state) },
                {}
            ) {
                OfferDetailsFooter(productPageScreenState)
            }
        }
        
        // Without store details a spacer and the product banner take their place
        if (offerDetailsShown == null) {
            DrawerDefaults(themeTokens = LocalThemeTokens.current)
            ProductBanner(null)
        }
        
        // A large spacing section sits before the cashback block, and a medium one closes the
        // content at the end.
        ProductInfoSection(LocalThemeTokens.current.spacing.large)
        
        // The cashback screen and its confetti are shown together, only while showJalreNoCashback
        // is true.
        if (productPageScreenState.showJalreNoCashback) {
            ProductAvailabilityScreen(
                onJalreNoCashbackTap = remember(onEvent) { HomeCallback(23, onEvent) }
            )
            
            ConfettiEmitters(LocalJalreNoTokens.current.confettiEmitters())
        }
        
        ProductDetailTopBar(
            onNavigateBack = remember(onEvent) { HomeCallback(24, onEvent) }
        )
        
        // takeIf keeps the rating only when reviewsCount is above zero: with 0 reviews it yields
        // null and no ReviewsRating is drawn, while 12 reviews shows it.
        val reviewsCount = productResponse.productRating.takeIf { it.reviewsCount > 0 }
        reviewsCount?.let { rating ->
            ReviewsRating(
                reviewsCount = rating.reviewsCount,
                rating = rating.rating,
                onSelected = remember(onEvent) { HomeCallback(25, onEvent) }
            )
        }
        
        ProductInfoSection(LocalThemeTokens.current.spacing.medium)
    }
}
