/*
 * Loads the product shown by a product page view model, publishes it into the page state and then
 * reports a product display event to analytics. The single load call runs in a fixed order: it
 * reads market details, fetches the product under a performance trace, works out the selected
 * colour variant position and copies the results into the state flow. It then selects the default
 * variant, signals completion through the callback, and only then reads the updated state to build
 * the analytics item. The view model is shared mutable state: its market details, selected index
 * and state flow are written here and read back later in the same call.
 */
package app.productdetails2

import analytics.event.ProductDisplayEvent
import analytics.mapping.analyticsValueOf
import analytics.model.ProductBadgeType
import analytics.tracking.AnalyticsTracker
import app.media2.VideoMediaItem
import app.pricing.ProductOffer
import app.pricing.SizeVariantResponse
import app.product.GenericProduct
import app.product2.ProductFennoTecMapper
import app.ui.util.mapPromoBanners
import kotlinx.coroutines.flow.update
import product.analytics.merchantTypeOf
import product.analytics.offerTypeOf

internal class ProductDetailsLoader(
    private val viewModel: ProductPageViewModel,
    private val onComplete: () -> Unit,
    private val forceRefresh: Boolean,
) {
    /**
     * Everything in the body runs with the view model as receiver, so bare names such as state,
     * args and selectDefaultVariant are the view model's members.
     */
    suspend fun load() {
        with(viewModel) {
            // Stored on the view model before anything reads it; the local marketDetails below
            // reads this stored value back.
            marketDetails = getSelectedMarketUseCase.selectedMarketRepository.getMarketDetails()

            // The product is whatever the fetch block returns, and the forceRefresh flag from the
            // constructor is passed straight through to the fetch.
            val product = performanceService.runWithPerformanceTransaction(
                name = CategoriesViewModel.productDetailsTrace,
            ) {
                getProductResponseUseCase.fetchProductOrThrow(
                    productId = currentProductId(),
                    forceRefresh = forceRefresh,
                )
            }

            val marketDetails = viewModel.marketDetails
            val fennoTec = product.productFennoTec
            val priceLabel = product.priceLabel
            val productPrice = priceLabel.price
            val sizeVariants = product.productSizeVariants
            val promoBadges = product.productPromoBadges

            // Falls back when the colour variant list is null or has no entry for this product: 0
            // if the product is available, otherwise -1. With a match the result is its index, so
            // a list whose third entry has this product id gives 2.
            val productFennoTecPosition = if (fennoTec?.firstOrNull { it.productId == product.productId } == null) {
                if (product.isProductAvailable) 0 else -1
            } else {
                fennoTec.indexOfFirst { it.productId == product.productId }
            }

            // Written before the state update because the copied state takes its colour variant
            // position from this value.
            selectedIndexState.value = productFennoTecPosition

            state.update { currentState ->
                currentState.copy(
                    productResponse = product,
                    fennoTecItemDataList = ProductFennoTecMapper.toColorVariantItems(fennoTec),
                    productColorVariantPosition = selectedIndexState.value,
                    showSkeletonForBadgeAndColorSwatches = false,
                    promoBadge = promoBadges.firstOrNull(),
                    promoBannerStatesList = product.productPromoBanner.mapPromoBanners(),
                    hasOnlyOneMerchant = marketDetails.hasOnlyOneMerchant,
                    addedToCartDialogCmsState = false,
                    adoptedCurrency = marketDetails.adoptedCurrency,
                )
            }

            // The selected size read below comes from the state as it stands after this call;
            // onComplete fires after both state steps but before any analytics work.
            selectDefaultVariant(product)
            onComplete.invoke()

            val selectedOffers = state.value.selectedSizeVariant?.toSizeVariant()?.variants
            val attributionToken = args.attributionToken
            val isSponsored = args.isSponsored

            // Offers of the selected size, or of all sizes when none is selected
            val offers = (selectedOffers ?: sizeVariants.flatMap { it.variants }).ifEmpty { null }

            // The effective price prefers the base price over the current price. For two offers,
            // one at 80 with base 100 and one at 90 with no base, the string starts "90.0 - 100.0
            // | 80.0 - 90.0 | " and ends with the historical minimum, or "null" when that is
            // absent; no offers at all gives an empty string.
            fun ProductOffer.effectivePrice(): Double =
                this.priceLabel.base?.value?.toDouble() ?: this.priceLabel.price.value.toDouble()

            // Effective price range | regular price range | lowest historical price
            val pricesRanges = offers?.let {
                "${it.minOf { offer -> offer.effectivePrice() }} - ${it.maxOf { offer -> offer.effectivePrice() }} | " +
                    "${it.minOf { offer -> offer.priceLabel.price.value.toDouble() }} - " +
                    "${it.maxOf { offer -> offer.priceLabel.price.value.toDouble() }} | " +
                    "${priceLabel.minimalHistoricalPrice?.value?.toDouble()}"
            } ?: ""

            // Size counts and ids cover all size variants, not just the selected one;
            // fennoTecCount is 1 when the colour list is null, and promotedType is empty when the
            // sponsored flag is null.
            GenericProduct(
                itemId = product.productId.value,
                itemName = product.name,
                itemBrand = product.brandName,
                itemBrandId = product.productAnalyticsMeta.manufacturerCode,
                price = productPrice.value.toDouble(),
                currency = productPrice.currency.code,
                basePrice = priceLabel.base?.value?.toDouble(),
                offerType = analyticsValueOf(offerTypeOf(product)),
                merchantType = merchantTypeOf(product),
                merchantName = product.stores.joinToString(" | ", transform = { it.displayName }),
                availability = product.isProductAvailable,
                productRating = product.productRating.rating?.toDouble(),
                productRatingsCount = product.productRating.reviewsCount,
                sizesTotalCount = sizeVariants.count(),
                sizesTotalIds = AnalyticsTracker.sizeIds(sizeVariants, product.isOneSize),
                sizesAvailableCount = sizeVariants.count(SizeVariantResponse::isInStock),
                sizesAvailableIds = AnalyticsTracker.availableSizeIds(sizeVariants, product.isOneSize),
                itemVideo = product.gallery.any { it.mediaLink is VideoMediaItem },
                itemColorVariant = product.productColorVariant?.colorName.orEmpty(),
                fennoTecCount = product.productFennoTec?.size ?: 1,
                categoryNames = AnalyticsTracker.categoryNames(product.productAnalyticsMeta.categoryNames),
                categoryIds = product.productAnalyticsMeta.categoryIds.joinToString("|", transform = Any::toString),
                productBadges = AnalyticsTracker.productBadges(product.productBadges, promoBadges),
                pricesRanges = pricesRanges,
                promotedType = isSponsored?.let {
                    // A true flag maps to the sponsored badge value, false to the normal one.
                    when {
                        it -> ProductBadgeType.SPONSORED
                        else -> ProductBadgeType.NORMAL
                    }
                }?.value.orEmpty(),
            ).run {
                // The attribution token comes from the view model's args, and the finished event
                // is handed to the tracker.
                ProductDisplayEvent(
                    item = this,
                    attributionToken = attributionToken,
                )
            }.also(AnalyticsTracker.tracker::track)
        }
    }
}
