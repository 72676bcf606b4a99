/*
 * Runs a product page: it reads navigation arguments from SavedStateHandle and loads the product
 * by ID. It then fills in the review summary, minimal price, colour items, size recommendation,
 * Klarna info and the store-reservation and ads flags, each published through its own
 * MutableStateFlow. productState is the hub: loadProductExtras starts the load and two long-lived
 * collectors, and onProductLoaded runs the follow-up steps in order once the product is present.
 * User actions such as choosing a variant, opening a bottom sheet or adding to cart read
 * productState.value and the size-recommendation view model. Loads and cart additions send
 * analytics events to the listeners held by sz2.g.
 */
package pl.jaltavik.productpage.presentation.shared

import com.ixlera.sdk.AB
import com.ixlera.sdk.B01
import com.ixlera.sdk.CV0
import com.ixlera.sdk.Ez
import com.ixlera.sdk.G62
import com.ixlera.sdk.GB
import com.ixlera.sdk.Gp2
import com.ixlera.sdk.HP0
import com.ixlera.sdk.Iz
import com.ixlera.sdk.JW1
import com.ixlera.sdk.Jl2
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.M11
import com.ixlera.sdk.Mi1
import com.ixlera.sdk.NB
import com.ixlera.sdk.OB
import com.ixlera.sdk.P91
import com.ixlera.sdk.PB
import com.ixlera.sdk.Ph1
import com.ixlera.sdk.Q7
import com.ixlera.sdk.QT0
import com.ixlera.sdk.RU0
import com.ixlera.sdk.SO0
import com.ixlera.sdk.SP0
import com.ixlera.sdk.TU0
import com.ixlera.sdk.Xz
import com.ixlera.sdk.Y7
import com.ixlera.sdk.YT0
import com.ixlera.sdk.YU0
import com.ixlera.sdk.Yz
import com.ixlera.sdk.Z52
import com.ixlera.sdk.Z72
import com.ixlera.sdk.aA
import com.ixlera.sdk.aP
import com.ixlera.sdk.bC
import com.ixlera.sdk.by0
import com.ixlera.sdk.cP
import com.ixlera.sdk.cP0
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.fP
import com.ixlera.sdk.fc
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.g82
import com.ixlera.sdk.hu2
import com.ixlera.sdk.iR0
import com.ixlera.sdk.jB
import com.ixlera.sdk.jc1
import com.ixlera.sdk.lP
import com.ixlera.sdk.o01
import com.ixlera.sdk.oc
import com.ixlera.sdk.pB
import com.ixlera.sdk.ra0
import com.ixlera.sdk.sh
import com.ixlera.sdk.sz2
import com.ixlera.sdk.tx0
import com.ixlera.sdk.ua2
import com.ixlera.sdk.uz
import com.ixlera.sdk.wN2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import pl.jaltavik.base.common.core.helpers.hasPromotion
import pl.jaltavik.base.common.core.helpers.isDiscounted
import pl.jaltavik.base.common.core.helpers.shouldShowMinimalPrice
import pl.jaltavik.base.common.core.model.EsizemeRecommendation
import pl.jaltavik.base.common.core.model.OmnibusVariant
import pl.jaltavik.base.common.core.model.ProductVariant
import pl.jaltavik.base.common.core.model.ProductWithVariant
import pl.jaltavik.base.common.core.model.ResPositiveMessage
import pl.jaltavik.base.common.core.model.isRecommendedSizeAvailable
import pl.jaltavik.data.repository.ConfigurationRepository
import pl.jaltavik.data.repository.ProductRepository
import pl.jaltavik.eobuwieapp.R
import pl.jaltavik.lib.domain.model.money.PriceWithCurrency

class ProductPageViewModel(
    private val getProductUseCase: YU0,
    private val getProductReviewSummaryUseCase: TU0,
    private val addProductToFavoritesUseCase: Y7,
    private val removeProductFromFavoritesUseCase: Jl2,
    private val addProductToCartUseCase: Q7,
    private val checkIfFavoriteUseCase: aP,
    private val getProductFennoTecUseCase: RU0,
    private val getMinimalPriceUseCase: YT0,
    private val getComponentsUseCase: iR0,
    private val getSelectedShoppingDepartmentUseCase: CV0,
    private val checkProductSharingEnabledUseCase: lP,
    private val getKlarnaConfigurationForProductUseCase: QT0,
    private val isProductFenteRoEnabledUseCase: jc1,
    private val isInstoreReservationIsEnabledUseCase: cP,
    private val checkIfProductIsAdsItemUseCase: fP,
    private val productPageInitPerformanceMeasureUseCase: Z72,
    val esizemeChooseSizeViewModel: tx0,
    val productSizeAvailabilityViewModel: ua2,
    val headerMarketingBannerViewModel: B01,
    val homeItemViewModelProvider: M11,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val bottomSheetState = MutableStateFlow<bC>(GB.a)

    /**
     * This exposes the same mutable flow as bottomSheetState, so writing to it directly changes
     * the state without updating bottomSheetContent; setBottomSheetState keeps the two in step.
     */
    val bottomSheetUiState: MutableStateFlow<bC> = bottomSheetState

    /**
     * The navigation arguments are read once, at construction, and later changes to the handle are
     * not seen.
     */
    private val productPageArgs: g82 = o01.v(savedStateHandle) as g82

    private val productId: String = productPageArgs.b

    /**
     * The state starts with only the ID and the o argument, and refreshProduct replaces it with
     * the loaded product.
     */
    val productState = MutableStateFlow(Z52(productId, o = productPageArgs.c))

    val preselectedSizeLabel = MutableStateFlow(productPageArgs.d)

    val bottomSheetContent: JW1 = P91.M0(Ez.a, wN2.a)

    /**
     * A missing argument gives a quantity of 0.
     */
    val quantity: MutableStateFlow<Int> = MutableStateFlow(productPageArgs.e?.toInt() ?: 0)

    /**
     * This label is applied once in onProductLoaded, and only when it is non-empty and names an
     * available variant.
     */
    private val initialVariantLabel = productPageArgs.f

    val selectedVariant: MutableStateFlow<ProductVariant?> = MutableStateFlow(value = null)

    val klarnaPaymentInfo: MutableStateFlow<Mi1?> = MutableStateFlow(value = null)

    val reviewSummary: MutableStateFlow<Gp2?> = MutableStateFlow(value = null)

    val isReviewSummaryLoading: MutableStateFlow<Boolean> = MutableStateFlow(value = true)

    val isFenteRoLoading: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    val fennoTec = MutableStateFlow<List<Any>>(emptyList())

    val fennoTecFlow: MutableStateFlow<List<Any>> = fennoTec

    val colorItems = MutableStateFlow<List<G62>>(
        listOf(
            G62("", ""),
            G62("", ""),
            G62("", ""),
            G62("", ""),
            G62("", "")
        )
    )

    val isFenteRoEnabled = MutableStateFlow(false)

    val isAdsItem = MutableStateFlow(false)

    val isInstoreReservationAvailable = MutableStateFlow(false)


    init {
        // The product load and these three calls run as separate coroutines, so Klarna,
        // reservation and ads values can be computed before the product arrives; onProductLoaded
        // repeats the first two once it does.
        loadProductExtras(canRefreshFavorite = false)
        viewModelScope.launch {
            with(receiver = this@ProductPageViewModel) {
                updateKlarnaPrice()
                updateInstoreReservationState()
                isAdsItem.value = checkIfProductIsAdsItemUseCase.a(productId)
            }
        }
    }

    private fun createProductWithVariant(variant: ProductVariant): ProductWithVariant {
        val sku = variant.sku
        val esizemeRecommendation = esizemeChooseSizeViewModel.B.value as EsizemeRecommendation
        // The size is read only when the y value is non-null, otherwise null is passed on.
        val esizemeSize = (esizemeChooseSizeViewModel.y.value as by0?)?.b()
        val esizemeValue = esizemeChooseSizeViewModel.t.value as String?
        return ProductWithVariant(
            productId,
            sku,
            esizemeRecommendation,
            esizemeSize,
            esizemeValue,
            variant.displaySize,
            variant.footwearSize
        )
    }

    private fun trackProductPageEvent() {
        val event = Ph1.x(productState.value)
        val tracker = sz2.g
        if (tracker != null) {
            // For SP0 events the current d value is copied into e before d takes the event's a_3,
            // so every listener receives both the earlier and the new value.
            if (event is SP0) {
                tracker.e = tracker.d
                tracker.d = event.a_3
            }
            for (listener in tracker.a as List<oc>) {
                // Each listener is called inside its own try, so an exception from one is handed
                // to fc.a and the remaining listeners are still notified.
                try {
                    listener.f(tracker.e, tracker.d, event)
                } catch (e: Exception) {
                    fc.a(e)
                }
            }
        }
    }

    private fun trackProductDetailsEvent() {
        val product = productState.value
        val summary = reviewSummary.value
        val esizemeRecommendation = esizemeChooseSizeViewModel.B.value as EsizemeRecommendation
        val recommendedSizeAvailable = isRecommendedSizeAvailable(product.i, esizemeRecommendation)
        // A display size is preferred, with customSize used only when displaySize is null.
        val recommendedSize = esizemeRecommendation.displaySize ?: esizemeRecommendation.customSize
        val category = product.q
        val categoryData = SO0(category.a_3, category.b, category.c, category.d, category.e)
        val price: PriceWithCurrency? = product.d
        val details = cP0(
            product.a_3,
            product.r,
            categoryData,
            product.p,
            product.s,
            product.l,
            ra0.Q(price?.let { ra0.Y(it.amount) }),
            price?.currency ?: "",
            sh.d(product.c),
            product.n,
            product.v,
            recommendedSizeAvailable,
            recommendedSize,
            !product.b(),
            product.i.size,
            product.i.count { it.toIsAvailable() },
            summary?.let { "%.1f".format(it.a) },
            summary?.b
        )
        val event = HP0(details)
        val tracker = sz2.g
        if (tracker != null) {
            if (event is SP0) {
                tracker.e = tracker.d
                tracker.d = event.a_3
            }
            for (listener in tracker.a as List<oc>) {
                try {
                    listener.f(tracker.e, tracker.d, event)
                } catch (e: Exception) {
                    fc.a(e)
                }
            }
        }
    }

    private suspend fun addVariantToCart(variant: ProductVariant) {
        // The selection becomes null if the SKU is not found or the variant is unavailable, which
        // differs from selectVariantByLabel, where the previous choice is kept.
        selectVariantBySku(sku = variant.sku)
        g.emit(
            ResPositiveMessage(R.string.product_page_product_snackbar_added_to_cart)
        )
        val product = productState.value
        val esizemeRecommendation = esizemeChooseSizeViewModel.B.value as EsizemeRecommendation
        // Ads status is looked up again for the current product rather than taken from isAdsItem.
        val adsItem = checkIfProductIsAdsItemUseCase.a(productState.value.a_3)
        val event = Ph1.y(
            product,
            variant.label,
            variant.toIsRecommendedAndAvailable(esizemeRecommendation),
            adsItem
        )
        val tracker = sz2.g
        if (tracker != null) {
            if (event is SP0) {
                tracker.e = tracker.d
                tracker.d = event.a_3
            }
            for (listener in tracker.a as List<oc>) {
                try {
                    listener.f(tracker.e, tracker.d, event)
                } catch (e: Exception) {
                    fc.a(e)
                }
            }
        }
    }

    private suspend fun updateAnyVariantAvailable() {
        try {
            // Because && short-circuits, the configuration is queried only when at least one
            // variant is available, and the flag is true only if both checks pass.
            val anyVariantAvailable = productState.value.i.any { it.toIsAvailable() }
            isFenteRoEnabled.value = anyVariantAvailable &&
                (isProductFenteRoEnabledUseCase.a as ConfigurationRepository)
                    .isProductFenteRoEnabled()
        } catch (e: Exception) {
            h(e, true)
        }
    }

    private suspend fun hideLoading(isRefresh: Boolean) {
        // The same flag that chose o or n in refreshProduct chooses l or k here, so each start
        // call is paired with its matching end call.
        if (isRefresh) l() else k()
    }

    private fun loadProductExtras(canRefreshFavorite: Boolean) {
        viewModelScope.launch {
            with(receiver = this@ProductPageViewModel) {
                refreshProduct(
                    productId = productId,
                    shouldRefreshFavorite = canRefreshFavorite
                )
            }
        }
        viewModelScope.launch {
            with(receiver = this@ProductPageViewModel) {
                // This collector runs for the life of viewModelScope and requests components again
                // for every new productState value, including the later minimal-price update.
                productState.collect { product ->
                    homeItemViewModelProvider.b(getComponentsUseCase.a(product.a_3))
                }
            }
        }
        viewModelScope.launch {
            with(receiver = this@ProductPageViewModel) {
                // Each emission from the department flow recomputes Klarna info and reservation
                // availability for the current product.
                getSelectedShoppingDepartmentUseCase.a_3.onEach {
                    updateKlarnaPrice()
                    updateInstoreReservationState()
                }.collect()
            }
        }
    }

    private suspend fun updateKlarnaPrice() {
        val price = productState.value.d
        // The Klarna configuration expects the price in minor units
        klarnaPaymentInfo.value = price?.let {
            getKlarnaConfigurationForProductUseCase.a((it.amount * 100).toLong())
        }
    }

    fun selectVariantByLabel(label: String) {
        val variants = productState.value.i
        val foundVariant = variants.find { it.label == label }
        // An unknown label or an unavailable variant leaves the current selection unchanged.
        if (foundVariant?.toIsAvailable() == true) {
            selectedVariant.value = foundVariant
        }
    }

    private fun selectVariantBySku(sku: String) {
        selectedVariant.value =
            productState.value.i.find { it.sku == sku }?.takeIf { it.toIsAvailable() }
    }

    private fun updateColorItems(new: MutableList<G62>) {
        val productId = productState.value.a_3
        // A list holding only the current product gives no other colours, so the row is cleared.
        colorItems.value = if (new.size == 1 && new.first().a_3 == productId) {
            emptyList()
        } else {
            val mainProductIndex = new.indexOfFirst { it.a_3 == productId }
            // Example: [A, main, B] has index 1 and becomes [main, A, B]; at index 0 or absent
            // (-1) the order is left as it is. The list passed in is reordered in place and
            // published as is.
            if (mainProductIndex > 0) {
                // Move main product to first position
                val mainProduct = new.first { it.a_3 == productId }
                new.removeAt(mainProductIndex)
                new.add(0, mainProduct)
            }
            new
        }
    }

    fun setBottomSheetState(newState: bC) {
        bottomSheetState.value = newState
        // States not listed here change bottomSheetState but leave bottomSheetContent as it was.
        when (newState) {
            jB.a -> bottomSheetContent.setValue(uz.a)
            pB.a -> bottomSheetContent.setValue(Ez.a)
            NB.a -> bottomSheetContent.setValue(Xz.a)
            AB.a -> bottomSheetContent.setValue(Iz.a)
            OB.a -> bottomSheetContent.setValue(Yz.a)
            PB.a -> bottomSheetContent.setValue(aA.a)
            else -> Unit
        }
    }

    fun showBottomSheet(bottomSheetUiState: bC) {
        productState.value.i.let {
            // With exactly one variant there is no size to choose, so it goes straight to the cart
            // and no sheet is shown.
            if (it.size == 1) onAddToCart(it.first()) else setBottomSheetState(bottomSheetUiState)
        }
    }

    override fun d() {
        homeItemViewModelProvider.a()
        esizemeChooseSizeViewModel.c()
        productSizeAvailabilityViewModel.c()
        headerMarketingBannerViewModel.c()
    }

    fun onAddToCart(variant: ProductVariant) {
        viewModelScope.launch {
            with(receiver = this@ProductPageViewModel) {
                addProductToCartUseCase.a(createProductWithVariant(variant))
                // This runs only after the cart use case returns, so the selection, snackbar and
                // tracking follow the addition.
                addVariantToCart(variant)
            }
        }
    }

    private suspend fun updateInstoreReservationState() {
        try {
            isInstoreReservationAvailable.value =
                (isInstoreReservationIsEnabledUseCase.a as ConfigurationRepository).isInstoreReservationEnabled()
        } catch (e: Exception) {
            h(e, true)
        }
    }

    private suspend fun refreshProduct(
        productId: String,
        shouldRefreshFavorite: Boolean
    ) {
        // The choice between o and n here is matched by hideLoading in finally, which runs whether
        // the load succeeds or throws.
        if (shouldRefreshFavorite) o() else n()
        try {
            productState.value = (getProductUseCase.a as ProductRepository).getProduct(productId)
            // onProductLoaded is skipped when getProduct throws, so the state keeps its previous
            // value.
            onProductLoaded()
        } catch (e: Exception) {
            h(e, false)
        } finally {
            hideLoading(shouldRefreshFavorite)
        }
    }

    private suspend fun onProductLoaded() {
        // The summary is awaited first, so trackProductDetailsEvent, launched below, already sees
        // the loaded rating.
        loadReviewSummary()

        val product = productState.value
        if (shouldShowMinimalPrice(hasPromotion(isDiscounted(product.y), product.u, product.t))) {
            if (productState.value.x == OmnibusVariant.VARIANT_1) {
                // The minimal-price request runs in its own coroutine, so the remaining steps and
                // the tracking events can proceed before the price is merged into the state; when
                // the price should show but the variant is not VARIANT_1, the state is left as
                // loaded.
                viewModelScope.launch {
                    with(receiver = this@ProductPageViewModel) {
                        productState.value = Z52.a(productState.value, getMinimalPriceUseCase.a(productId))
                    }
                }
            }
        } else {
            productState.value = Z52.a(productState.value, null)
        }

        initialVariantLabel?.takeIf { it.isNotEmpty() }?.let {
            selectVariantByLabel(label = it)
        }

        val fennoTecData = productState.value.m
        // If either field is empty, no request is made and colorItems becomes an empty list
        // through updateColorItems.
        if (fennoTecData.a_3.isEmpty() || fennoTecData.b.isEmpty()) {
            updateColorItems(ArrayList())
        } else {
            loadFennoTec()
        }

        esizemeChooseSizeViewModel.y(
            productState.value.v,
            productState.value.a_3,
            hu2.PRODUCT_PAGE
        )

        // Both tracking events are launched separately so they do not delay the Klarna,
        // availability and reservation updates that follow.
        viewModelScope.launch {
            with(receiver = this@ProductPageViewModel) {
                trackProductPageEvent()
            }
        }

        viewModelScope.launch {
            with(receiver = this@ProductPageViewModel) {
                trackProductDetailsEvent()
            }
        }

        updateKlarnaPrice()
        updateAnyVariantAvailable()
        updateInstoreReservationState()
    }

    private suspend fun loadFennoTec() {
        var items: MutableList<G62> = ArrayList()
        try {
            items = (getProductFennoTecUseCase.a as ProductRepository)
                .getProductFennoTec(productState.value.m)
                .toMutableList()
        } catch (e: Exception) {
            h(e, false)
        } finally {
            // This runs in finally, so a failed request still replaces colorItems, here with an
            // empty list.
            updateColorItems(items)
        }
    }

    private suspend fun loadReviewSummary() {
        isReviewSummaryLoading.value = true
        try {
            reviewSummary.value = (getProductReviewSummaryUseCase.a as ProductRepository)
                .getProductReviewSummary(productState.value.a_3)
        } catch (e: Exception) {
            // A failed request keeps the previous summary
        } finally {
            // This runs in finally, so the loading flag is cleared on failure too.
            isReviewSummaryLoading.value = false
        }
    }


}
