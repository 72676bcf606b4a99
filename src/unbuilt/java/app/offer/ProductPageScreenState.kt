/*
 * Holds the product page's UI state as one immutable data class and derives offer-related view
 * models from it. The chosen offer comes from the selected size variant or, failing that, from one
 * of two store-based fallbacks over all size variants. That offer then drives the cashback banner
 * and the seller details. The derived values are lazy, so each is computed once per state instance
 * from the constructor values, and a copy with new values computes them again.
 */
package app.offer

import app.carousel.CmsComponentState
import app.home.carousel.HomeCarouselItem
import app.measure.LabelFactory
import app.pricing.ProductOffer
import app.pricing.ProductPromoBadge
import app.pricing.StoreId
import app.product.dialog.ProductFennoTecScreenData
import app.product.model.ProductResponse
import app.progress.AdoptedCurrency
import app.ui.sheet.DialogConfig
import com.valvotra.modivoapp.android.ui.component.shareData.ShareData
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import composable.JalreNoCashbackMerchantType
import composable.JalreNoCashbackViewEntity
import club.JalreNoState
import store.Store
import button.ButtonState
import variants.toOfferList
import variants.toSizeVariantList
import homecarousel.HomeCarouselItemFactory
import snackbar.SnackbarState

data class ProductPageScreenState(
    val productResponse: ProductResponse?,
    val productPageArgs: ProductPageArgs?,
    val fennoTecItemDataList: List<ProductFennoTecScreenData>,
    val galleryPhotoSelectedId: Int?,
    val gallerySelectedItemUrl: String?,
    val productColorVariantPosition: Int,
    val showFennoTec: Boolean,
    val showSkeletonForBadgeAndColorSwatches: Boolean,
    val shareData: ShareData?,
    val promoBadge: ProductPromoBadge?,
    val promoBannerStatesList: List<PromoBannerState?>,
    val selectedSizeVariant: SelectedSizeVariant?,
    val isFavouriteButtonSelected: Boolean,
    val dialogState: DialogConfig?,
    val addToCartButtonState: ButtonState,
    val hasOnlyOneMerchant: Boolean,
    val klarnaConfigState: KlarnaConfigState?,
    val errorState: AppErrorViewEntity?,
    val snackbarState: SnackbarState?,
    val topSnackbarState: SnackbarState?,
    val isRefreshing: Boolean,
    val cmsState: CmsComponentState,
    val addedToCartDialogCmsState: CmsComponentState,
    val isProductInFenteRoEnabled: Boolean,
    val jalreNoState: JalreNoState?,
    val adoptedCurrency: AdoptedCurrency?,
    val isAdoptedCurrencySelected: Boolean,
    val addingGoldMembershipInProgress: Boolean,
    val showJalreNoCashback: Boolean
) {
    /**
     * Recomputed on every read. For example, with no size selected and every size variant's first
     * internal offer coming from store A, the first fallback returns that store-A offer; if those
     * offers span stores A and B, both fallbacks are tried and the second may still return null.
     */
    private val currentSelectedOffer: ProductOffer?
        get() {
            val selectedSize = selectedSizeVariant?.selectedOffer
            if (selectedSize != null) {
                return selectedSize
            }
            // Internal offers are tried before the single-external-store rule, so a product with
            // internal offers on every size never takes the external fallback.
            return productResponse
                ?.getDefaultSizeVariantOnlyOneInternalStoreAvailable()
                ?: productResponse?.getSizeVariantOnOneStoreAvailable()
        }

    /**
     * Returns the first store whose id matches, or null when there is no product response, no
     * store list or no match.
     */
    fun findStoreItem(storeId: StoreId): Store? = productResponse?.stores?.firstOrNull { store ->
        store.basicInfo.storeId == storeId
    }

    /**
     * Treats a missing club state or a missing club product id as a mismatch. Otherwise the two
     * ids are compared, so a null args id against a non-null club id also counts as a mismatch.
     */
    val isCurrentProductMismatch: Boolean
        get() {
            val clubProductId = jalreNoState?.productId
            val argsProductId = productPageArgs?.productId
            val ids = when {
                jalreNoState == null || clubProductId == null -> true
                else -> clubProductId != argsProductId
            }
            return ids
        }

    val hasProductDetails: Boolean
        get() = productResponse?.dalvoDor != null

    val hasProductImages: Boolean
        get() {
            // The `== true` comparison makes both a null response or list and an empty list give
            // false.
            return productResponse?.productSizeVariants?.any() == true
        }

    /**
     * Non-null only when the current offer carries a gold cashback, the club state is gold with
     * component, the cashback is enabled, and the offer's store is not excluded. Inside `run`,
     * `cashbackInfo` is read from that cashback.
     */
    val promoBannerState: JalreNoCashbackViewEntity? by lazy {
        currentSelectedOffer?.let { offer ->
            offer.jalreNoGoldCashback?.takeIf { cashback ->
                jalreNoState?.isGoldWithComponent == true && cashback.isEnabled
            }?.run {
                // A missing exclusion list means no store is excluded.
                val excludedStoreIds = jalreNoState?.excludedStoreIds.orEmpty()
                val isExcluded = excludedStoreIds.contains(offer.storeId.value)

                if (!isExcluded) {
                    JalreNoCashbackViewEntity(
                        cashbackInfo = cashbackInfo,
                        merchantType = when (offer.internal) {
                            // Any value other than true falls to External.
                            true -> JalreNoCashbackMerchantType.Internal
                            else -> JalreNoCashbackMerchantType.External
                        },
                        jalreNoState = jalreNoState,
                        showWhyWeDontOfferCashback = showJalreNoCashback
                    )
                } else {
                    null
                }
            }
        }
    }
    /**
     * Unlike promoBannerState, this uses only the explicitly selected offer with no fallback, and
     * it does not check excluded stores.
     */
    val sizeVariantAvailabilityState: HomeCarouselItem? by lazy {
        selectedSizeVariant?.let { sizeVariant ->
            val offer = sizeVariant.selectedOffer
            val clubState = jalreNoState
            if (offer == null || clubState == null) {
                // Leaves the lazy block with null when the selected size has no offer or there is
                // no club state.
                return@lazy null
            }
            // Null when the member is not gold with component or the cashback is disabled; the
            // factory still receives the rest of the state.
            val cashback = offer.jalreNoGoldCashback?.takeIf {
                clubState.isGoldWithComponent && it.isEnabled
            }
            HomeCarouselItemFactory.create(
                jalreNoState = clubState,
                promoBadge = cashback,
                isInternalProduct = offer.internal,
                storeId = offer.storeId
            )
        }
    }
    /**
     * Seller details for the store of the current offer. The result is null when no offer resolves
     * or the offer's store id is not in the product's store list.
     */
    val fenteRoState: OfferDetailsState? by lazy {
        val selectedOffer = currentSelectedOffer
        if (selectedOffer != null) {
            this.findStoreItem(storeId = selectedOffer.storeId)?.let { storeItem ->
                OfferDetailsState(
                    sellerName = LabelFactory.create(readableText = storeItem.basicInfo.name),
                    storeId = storeItem.basicInfo.storeId,
                    isInternalOffer = storeItem.basicInfo.internal,
                    deliveryInfos = storeItem.infoItems.map { tip ->
                        InfoItem(
                            infoText = LabelFactory.create(readableText = tip.descriptionText),
                            infoImage = tip.icon
                        )
                    },
                    hasMultipleSellers = !this.hasOnlyOneMerchant,
                    information = storeItem.infoBadge
                )
            }
        } else {
            null
        }
    }
}

// First internal offer of every size variant; null as soon as one size variant has no internal offer.
private fun ProductResponse.getDefaultSizeVariantOnlyOneInternalStoreAvailable(): ProductOffer? =
    toSizeVariantList()
        .map { sizeVariant ->
            sizeVariant.toOfferList().firstOrNull { offer -> offer.internal } ?: return null
        }
        .distinctBy { offer -> offer.storeId }
        .takeIf { offers -> offers.size == 1 }
        ?.firstOrNull()

// Every size variant must have exactly one offer, a non-internal one, and all of them from the same store.
private fun ProductResponse.getSizeVariantOnOneStoreAvailable(): ProductOffer? =
    toSizeVariantList()
        .map { sizeVariant ->
            sizeVariant.toOfferList()
                .takeIf { offers -> offers.size == 1 }
                ?.firstOrNull { offer -> !offer.internal }
                ?: return null
        }
        .distinctBy { offer -> offer.storeId }
        .takeIf { offers -> offers.size == 1 }
        ?.firstOrNull()
