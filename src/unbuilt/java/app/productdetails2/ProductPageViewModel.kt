/*
 * Runs a product page: one ProductPageState lives in a MutableStateFlow, and onIntent turns user,
 * data and gallery intents into state copies, navigation calls or coroutines started through
 * launchSafely. On ScreenStarted the state is seeded from args, then loadProductData reads the
 * selected market and the product, and selectDefaultSize hands a size to selectSize, which works
 * out shipping info, badges and the installments widget and then closes any bottom sheet. Several
 * pieces of mutable state are shared across methods: addToCartPending links addToCart,
 * AddOfferToCartClicked and selectSize; sizeChangeJob and productLoadJob let newer work cancel
 * older work; selectedIndexState keeps the last confirmed color index so failures can restore it.
 * marketDetails must be assigned by loadProductData before selectSize runs. The wishlist and
 * add-to-cart handlers come from the Koin global context with callbacks into this class, and both
 * are cleared in onCleared.
 */
package app.productdetails2

import analyticsmapping.toAnalyticsProduct
import analyticspage.PageType
import androidx.lifecycle.viewModelScope
import parcel.AppNavigator
import button.ButtonState
import cart.AddToCartAction
import cart.AddToCartHandler
import cart.AddToCartHandlerArgs
import club.lanvotro.AddGoldMembershipToCartUseCase
import club.GetCurrentJalreNoStateUseCase
import cms.CmsViewModel
import cms.emptyCmsSection
import com.valvotra.modivoapp.android.ui.component.shareData.ShareData
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.core.cart.model.CartResponse
import com.valvotra.modivoapp.feature.product.productDetails.ProductDetailsScreenArgs
import com.valvotra.modivoapp.feature.product.productInFenteRo.ProductInFenteRoScreenArgs
import com.valvotra.modivoapp.feature.product.productPhotoFullScreen.ProductPhotoFullScreenArgs
import com.valvotra.modivoapp.feature.product.productReviews.ProductReviewsScreenArgs
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import errors.AppError
import com.valvotra.thesign.resources.Label
import errormapping.toAppError
import errormapping.toOfferBadges
import errorsnackbar.toSnackbarEvent
import extensions.checkProductId
import extensions.fromStringRes
import intents.AddGoldMembershipClicked
import intents.AddOfferToCartClicked
import intents.AddToCartClicked
import intents.AddedToCartCmsComponentClicked
import intents.AvailabilityNotifySubscribed
import intents.BackClicked
import intents.BottomSheetClosed
import intents.BottomSheetSnackbarDismissed
import intents.BrandClicked
import intents.ClubInfoClicked
import intents.ClubStateRefreshRequested
import intents.CmsComponentClicked
import intents.ColorSelected
import intents.DescriptionExpandedChanged
import intents.DetailsClicked
import intents.GalleryPositionChanged
import intents.InStoreAvailabilityClicked
import intents.InfoLinkClicked
import intents.InfoLinkSelected
import intents.NoOperation
import intents.NotifyAvailabilityClicked
import intents.OffersClicked
import intents.PhotoClicked
import intents.PhotoPreviewToggled
import intents.ProductLoaded
import intents.ProductPageDataIntent
import intents.ProductPageGalleryIntent
import intents.ProductPageIntent
import intents.ProductPageUserIntent
import intents.RefreshRequested
import intents.ReviewsClicked
import intents.ScreenResumed
import intents.ScreenStarted
import intents.SelectSizeClicked
import intents.ShareClicked
import intents.ShareDismissed
import intents.SizeSelected
import intents.SizeTableClicked
import intents.SizesInfoClicked
import intents.SnackbarDismissed
import intents.StoreClicked
import intents.UrlClicked
import intents.WishlistClicked
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import app.progress.MarketDetails
import marketusecase.GetSelectedMarketUseCase
import notifications.ShouldShowEnableNotificationsScreenUseCase
import notificationtrigger.NotificationsTrigger
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import pagestate.InstallmentsWidgetData
import pagestate.ProductPageState
import pagestate.SelectedSize
import pagestate.SizesInfoSheet
import pagestate.toCartItem
import performance.PerformanceService
import pl.jaltavik.eobuwieapp.R
import productanalytics.ProductPageAnalyticsHandler
import productentity.ProductEntity
import productmodel.OfferSelection
import app.pricing.ProductId
import productmodel.ProductSize
import productpage.BaseProductPageViewModel
import productpage.ProductPageCancellationException
import productpage.ProductPageModuleNavigator
import productsheets.AddedToCartSheet
import productsheets.SizeChooserSheet
import productusecase.GetProductCmsUseCase
import productusecase.GetProductInStoreAvailabilityEnabledUseCase
import productusecase.GetProductResponseUseCase
import session.SessionTokensRepository
import snackbars.SnackbarEvent
import snackbarui.SnackbarData
import snackbarui.SnackbarType
import tracking.Tracking
import viewmodelutils.launchSafely
import wishlist.AddToWishlist
import wishlist.RemoveFromWishlist
import wishlist.WishlistHandler
import wishlist.WishlistHandlerArgs
import wishlistanalytics.WishlistAnalyticsData

/**
 * Two CmsViewModel instances are injected: cmsViewModel loads the page's CMS section on
 * ScreenStarted, and addedToCartDialogCmsViewModel is refreshed when an AddedToCartSheet is closed
 * after a size pick. args supplies the fallback product id, breadcrumbs, color variant links,
 * preview data and the analytics source fields.
 */
class ProductPageViewModel(
    private val moduleNavigator: ProductPageModuleNavigator,
    private val appNavigator: AppNavigator,
    private val getProductResponseUseCase: GetProductResponseUseCase,
    private val getProductInFenteRoEnabledUseCase: GetProductInStoreAvailabilityEnabledUseCase,
    private val getProductCmsUseCase: GetProductCmsUseCase,
    private val getSelectedMarketUseCase: GetSelectedMarketUseCase,
    private val productPageAnalyticsHandler: ProductPageAnalyticsHandler,
    private val performanceService: PerformanceService,
    private val shouldShowEnableNotificationsScreenUseCase: ShouldShowEnableNotificationsScreenUseCase,
    val cmsViewModel: CmsViewModel,
    val addedToCartDialogCmsViewModel: CmsViewModel,
    private val getCurrentJalreNoStateUseCase: GetCurrentJalreNoStateUseCase,
    private val addGoldMembershipToCartUseCase: AddGoldMembershipToCartUseCase,
    private val sessionTokensRepository: SessionTokensRepository,
    private val args: ProductPageArgs
) : BaseProductPageViewModel() {

    /**
     * Assigned only inside loadProductData, before the product is fetched. selectSize reads it, so
     * it must be set before any size is selected.
     */
    lateinit var marketDetails: MarketDetails
    /**
     * Set by AddOfferToCartClicked, or by addToCart when no cart item can be built yet. selectSize
     * reads it, resets it and then calls addToCart, so the add happens once a size is picked.
     */
    var addToCartPending: Boolean = false
    /**
     * Holds the product fetch for a color switch. A new ColorSelected cancels it with
     * ProductPageCancellationException while it is still active, so a slower earlier response
     * cannot overwrite the newer color.
     */
    var sizeChangeJob: Job? = null
    /**
     * Assigned only by RefreshRequested, so stopRefreshing cancels a refresh load but never the
     * initial load started by ScreenStarted.
     */
    var productLoadJob: Job? = null

    /**
     * The state is built from positional arguments, so their order must match ProductPageState's
     * constructor. The add-to-cart button starts ACTIVE and both CMS sections start empty.
     */
    private val _state = MutableStateFlow(
        ProductPageState(
            null, null, emptyList(), null, null, 0, false, false, null, null, emptyList(), null, false, null,
            ButtonState.ACTIVE, false, null, null, null, null, false, emptyCmsSection(), emptyCmsSection(), false,
            null, null, false, false, true
        )
    )

    /**
     * Keeps the last confirmed color index apart from the state. It is -1 when the product is not
     * among its color links or has no default color. handleLoadProductDataFailure copies it back
     * into selectedColorIndex, which undoes an optimistic index set by ColorSelected.
     */
    private val selectedIndexState: MutableStateFlow<Int> by lazy { MutableStateFlow(0) }

    /**
     * Resolved from the Koin global context with parametersOf. Both callbacks route to
     * handleGenericAppError, so wishlist failures end up as snackbars.
     */
    private val wishlistHandler: WishlistHandler = GlobalContext.get().get {
        parametersOf(WishlistHandlerArgs(::handleGenericAppError, ::handleGenericAppError))
    }

    /**
     * The failure callback puts the button back to ACTIVE and shows the error. The success
     * callback opens the AddedToCartSheet.
     */
    private val addToCartHandler: AddToCartHandler = GlobalContext.get().get {
        parametersOf(AddToCartHandlerArgs(::handleAddToCartFailure, ::handleAddToCartSuccess))
    }

    /**
     * Launched from ScreenStarted with an empty onError, so a failing use case or navigation call
     * is ignored.
     */
    private suspend fun showEnableNotificationsScreenIfNeeded() {
        if (shouldShowEnableNotificationsScreenUseCase(NotificationsTrigger.OTHER)) {
            moduleNavigator.openEnableNotificationsScreen(NotificationsTrigger.OTHER)
        }
    }

    // The error goes to the bottom sheet snackbar while a bottom sheet is shown, otherwise to the page snackbar.
    fun withErrorSnackbar(state: ProductPageState, appError: AppError?): ProductPageState {
        // When an error is given, exactly one of the two snackbars is filled, chosen by whether a
        // bottom sheet is open. For example, with a SizeChooserSheet shown, snackbar stays null
        // and bottomSheetSnackbar gets the event.
        val snackbar = if (appError != null) {
            toSnackbarEvent(appError).takeIf { state.bottomSheet == null }
        } else {
            null
        }
        val bottomSheetSnackbar = if (appError != null) {
            toSnackbarEvent(appError).takeIf { state.bottomSheet != null }
        } else {
            null
        }
        // Both fields are always overwritten, so passing a null appError also clears any snackbar
        // that is already showing.
        return state.copy(snackbar = snackbar, bottomSheetSnackbar = bottomSheetSnackbar)
    }

    /**
     * Dispatches in three groups (user, data and gallery). Some branches return early out of
     * onIntent after navigating or hiding the preview.
     */
    fun onIntent(intent: ProductPageIntent) {
        when (intent) {
            is ProductPageUserIntent -> when (intent) {
                SnackbarDismissed -> _state.update { it.copy(snackbar = null) }
                SelectSizeClicked -> openSizeChooser("product")
                BottomSheetSnackbarDismissed -> _state.update { it.copy(bottomSheetSnackbar = null) }
                AddToCartClicked -> addToCart()
                // Does nothing when the product has not loaded or has no brand deeplink.
                BrandClicked -> {
                    _state.value.product?.brandDeeplink?.let { deeplink ->
                        moduleNavigator.openDeeplink(deeplink)
                    }
                }
                SizeTableClicked -> {
                    _state.value.product?.sizeTable?.let { sizeTable ->
                        moduleNavigator.openDalvoDor(DalvoDorScreenArgs(sizeTable))
                    }
                }
                // Appends a fixed UTM query string to the product URL and stores ShareData. The
                // share data stays in state until ShareDismissed clears it.
                ShareClicked -> {
                    _state.value.product?.url
                        ?.let { it + "?utm_source=mobile_android&utm_medium=share&utm_content=product" }
                        ?.let { link ->
                            val description = Label.fromStringRes(R.string.product_share_link_description)
                            _state.update { it.copy(shareData = ShareData(description, link)) }
                        }
                }
                NoOperation -> Unit
                BackClicked -> {
                    // Passes false so that leaving the page never triggers the refresh of the
                    // added-to-cart CMS section.
                    closeBottomSheet(false)
                    moduleNavigator.navigateBack()
                }
                OffersClicked -> {
                    // The offers screen receives the whole current state snapshot.
                    moduleNavigator.openProductOffers(_state.value)
                    productPageAnalyticsHandler.trackProductOffersClick()
                }
                DetailsClicked -> {
                    _state.value.product?.let { product ->
                        val productDetailsScreenArgs = ProductDetailsScreenArgs(product.details, product.sizeTable)
                        moduleNavigator.openProductDetails(productDetailsScreenArgs)
                        productPageAnalyticsHandler.trackProductDetailsClick()
                    }
                }
                ReviewsClicked -> {
                    // Navigation happens only when both the product and its reviews are present.
                    val product = _state.value.product
                    val reviews = product?.reviews
                    if (product != null && reviews != null) {
                        moduleNavigator.openProductReviews(ProductReviewsScreenArgs(product.id, reviews))
                    }
                }
                WishlistClicked -> {
                    val selectedSize = _state.value.selectedSize?.size
                    // Chooses remove or add from isInWishlist, which the ScreenResumed observer
                    // keeps current. Only the add action carries page type and source screen and
                    // section. Both actions pass the selected size, which may be null, to
                    // toAnalyticsProduct.
                    val action = if (_state.value.isInWishlist) {
                        val productId = getProductId()
                        RemoveFromWishlist(
                            productId,
                            _state.value.product?.let { toAnalyticsProduct(it, selectedSize) }
                        )
                    } else {
                        AddToWishlist(
                            getProductId(),
                            WishlistAnalyticsData(
                                PageType.PRODUCT,
                                args.sourceScreen,
                                args.sourceSection,
                                _state.value.product?.let { toAnalyticsProduct(it, selectedSize) }
                            )
                        )
                    }
                    wishlistHandler.execute(action)
                }
                SizesInfoClicked -> _state.update {
                    // Before the product loads, the sheet opens with an empty size list.
                    it.copy(bottomSheet = SizesInfoSheet(_state.value.product?.sizes ?: emptyList()))
                }
                ShareDismissed -> _state.update { it.copy(shareData = null) }
                InfoLinkClicked -> moduleNavigator.openInfoLink(_state.value.infoLink)
                AddGoldMembershipClicked -> {
                    // Tracking is reset before the membership is added. Errors go through
                    // handleLoadProductDataFailure, which also clears color loading marks and
                    // isRefreshing.
                    Tracking.reset()
                    launchSafely(
                        block = { addGoldMembershipToCartUseCase() },
                        onError = ::handleLoadProductDataFailure
                    )
                }
                ClubInfoClicked -> launchSafely(
                    block = { moduleNavigator.openJalreNo(getCurrentJalreNoStateUseCase()) },
                    onError = ::handleLoadProductDataFailure
                )
                // Updates only isClubMember, so price and offer data from the product stay as they
                // are.
                ClubStateRefreshRequested -> launchSafely(
                    block = {
                        val clubState = getCurrentJalreNoStateUseCase()
                        _state.update { it.copy(isClubMember = clubState.isMember) }
                    },
                    onError = ::handleLoadProductDataFailure
                )
                is BottomSheetClosed -> closeBottomSheet(true)
                is AddOfferToCartClicked -> {
                    val size = intent.size
                    val offer = intent.offer
                    // The flag is set before selectSize, because selectSize closes the sheet and
                    // then immediately calls addToCart with this size and offer.
                    addToCartPending = true
                    selectSize(size, offer)
                }
                is SizeSelected -> {
                    val size = intent.size
                    val eventSource = intent.eventSource
                    // Cancels an in-flight refresh, so its selectDefaultSize cannot run later and
                    // replace the size the user just picked.
                    stopRefreshing()
                    selectSize(size, size.defaultOffer)
                    // Club membership is fetched again in parallel with the selection. Analytics
                    // is tracked right away, without waiting for it.
                    launchSafely(
                        block = {
                            val clubState = getCurrentJalreNoStateUseCase()
                            _state.update { it.copy(isClubMember = clubState.isMember) }
                        },
                        onError = ::handleLoadProductDataFailure
                    )
                    productPageAnalyticsHandler.trackSizeSelected(_state.value.product, eventSource)
                }
                is NotifyAvailabilityClicked -> {
                    val size = intent.size
                    val sku = size.sku
                    val sizeName = size.name
                    // A logged-in user goes straight to the notify screen. Otherwise the login
                    // chooser opens with a post-login destination that carries the same sku and
                    // size name.
                    if (sessionTokensRepository.isLoggedIn()) {
                        appNavigator.openProductAvailabilityNotify(ProductAvailabilityNotifyScreenArgs(sku, sizeName))
                        return
                    }
                    val destination = PostLoginDestination.ProductAvailabilityNotify(sku, sizeName)
                    appNavigator.openLoginOrRegisterChooser(LoginOrRegisterChooserArgs(destination))
                }
                is StoreClicked -> moduleNavigator.openStoreDetails(intent.store, intent.fromMap)
                is PhotoPreviewToggled -> setPhotoPreviewVisible(intent.isVisible)
                is ColorSelected -> {
                    val index = intent.index
                    stopRefreshing()
                    // A still-running fetch for an earlier color is cancelled before a new one
                    // starts.
                    sizeChangeJob?.takeIf { it.isActive }?.cancel(ProductPageCancellationException())
                    val state = _state.value
                    // getOrNull turns an out-of-range index into null, which sends control to the
                    // logging branch below.
                    val productId = state.fennoTec.getOrNull(index)?.productId
                    if (productId != null) {
                        val sizeChooser = state.bottomSheet as? SizeChooserSheet
                        // Only the target color is marked as loading. The same list and index go
                        // to an open size chooser, so the page and the sheet show the switch
                        // before the fetch finishes.
                        val fennoTec = _state.value.fennoTec.map { markColorLoading(it, productId) }
                        val currentState = _state.value
                        val currentSizeChooser = _state.value.bottomSheet as? SizeChooserSheet
                        _state.value = currentState.copy(
                            fennoTec = fennoTec,
                            selectedColorIndex = index,
                            bottomSheet = currentSizeChooser?.copy(
                                fennoTec = fennoTec,
                                selectedColorIndex = index
                            )
                        )
                        // selectedIndexState changes only after the fetch succeeds. On failure,
                        // handleLoadProductDataFailure restores the previous index.
                        // selectDefaultSize keeps the same size name if the new color has it
                        // available.
                        sizeChangeJob = launchSafely(
                            block = {
                                val product = getProductResponseUseCase(productId)
                                _state.update { it.copy(product = product, bottomSheet = sizeChooser ?: it.bottomSheet) }
                                selectedIndexState.value = index
                                selectDefaultSize(product)
                            },
                            onError = ::handleLoadProductDataFailure
                        )
                        return
                    }
                    // Example: index 5 with 3 color links logs "cannot choose index 5 of array
                    // with 3 elements", which is then handled as a load failure with a snackbar.
                    val fennoTec = state.fennoTec
                    val currentProductId = state.product?.id?.value
                    val message = "ProductId: ${currentProductId ?: ""} - cannot choose index " +
                        "$index of array with ${fennoTec.size} elements"
                    AppLogger.log(2, message, null)
                    handleLoadProductDataFailure(Throwable(message))
                }
                is UrlClicked -> moduleNavigator.openUrl(intent.url)
                is CmsComponentClicked -> {
                    val component = intent.component
                    // Launched on viewModelScope because onComponentClicked suspends.
                    // Added-to-cart dialog clicks go to the separate CMS view model below.
                    viewModelScope.launch { cmsViewModel.onComponentClicked(component) }
                }
                is AddedToCartCmsComponentClicked -> {
                    val component = intent.component
                    viewModelScope.launch { addedToCartDialogCmsViewModel.onComponentClicked(component) }
                }
                is InStoreAvailabilityClicked -> {
                    val size = intent.size
                    // Ignored until the product has loaded. The screen gets the product id
                    // together with the chosen size's sku.
                    _state.value.product?.let { product ->
                        val productAvailabilityScreenArgs = ProductInFenteRoScreenArgs(product.id, size.sku)
                        moduleNavigator.openProductInFenteRo(productAvailabilityScreenArgs)
                    }
                }
                is InfoLinkSelected -> moduleNavigator.openInfoLink(_state.value.infoLink)
                is DescriptionExpandedChanged -> {
                    val isExpanded = intent.isExpanded
                    _state.update { it.copy(isDescriptionExpanded = isExpanded) }
                }
                is AvailabilityNotifySubscribed -> _state.update {
                    val title = Label.fromResource(R.string.snackbar_product_availability_notify_success_title)
                    val description = Label.fromResource(R.string.snackbar_product_availability_notify_success_description)
                    it.copy(
                        bottomSheetSnackbar = SnackbarEvent(
                            SnackbarData(SnackbarType.SUCCESS, description, title),
                            null,
                            null
                        )
                    )
                }
            }

            is ProductPageDataIntent -> when (intent) {
                ScreenStarted -> {
                    // A previous loading error is cleared first, so a restarted screen does not
                    // keep showing it.
                    _state.update { it.copy(loadingError = null) }
                    val colorVariantLinks = args.fennoTec
                    // With color links in args, the index is the link matching args.productId, or
                    // -1 if none matches. Without links, it is 0 unless an already loaded product
                    // lacks a default color.
                    val selectedIndex = if (colorVariantLinks != null) {
                        colorVariantLinks.indexOfFirst { it.productId == args.productId }
                    } else {
                        val product = _state.value.product
                        if (product == null || product.hasDefaultColor) 0 else -1
                    }
                    selectedIndexState.value = selectedIndex
                    _state.update { currentState ->
                        val breadcrumbs = args.breadcrumbs
                        // The last breadcrumb is repeated for the opened page.
                        val productPageArgs = if (breadcrumbs != null) {
                            // When breadcrumbs is non-null it must be non-empty, because last()
                            // throws on an empty list. For example, [A, B] becomes [A, B, B].
                            args.copy(breadcrumbs = breadcrumbs.toMutableList().apply { add(breadcrumbs.last()) })
                        } else {
                            args
                        }
                        val fennoTec = colorVariantLinks?.let { mapFennoTec(it) } ?: emptyList()
                        // The skeleton shows only when nothing else can be drawn: no loaded
                        // product, no preview images and no color links.
                        val showSkeleton = _state.value.product == null && args.previewImages == null &&
                            colorVariantLinks == null
                        val shippingInfos = args.shippingInfos
                        currentState.copy(
                            productPageArgs = productPageArgs,
                            fennoTec = fennoTec,
                            selectedColorIndex = selectedIndexState.value,
                            showSkeleton = showSkeleton,
                            shippingInfo = if (shippingInfos != null) shippingInfos.firstOrNull() else null
                        )
                    }
                    // This load is not stored in productLoadJob and uses isRefresh false.
                    loadProductData({}, false)
                    // Runs in parallel with the product load, so getProductId usually falls back
                    // to args.productId here.
                    launchSafely(
                        block = { cmsViewModel.load(getProductCmsUseCase(getProductId())) },
                        onError = ::handleLoadProductDataFailure
                    )
                    // Failures of the notifications check are ignored.
                    launchSafely(
                        block = { showEnableNotificationsScreenIfNeeded() },
                        onError = {}
                    )
                }
                RefreshRequested -> {
                    // Both snackbars are cleared before loading. onLoaded calls stopRefreshing,
                    // which clears isRefreshing after a successful load, and the failure handler
                    // clears it on error.
                    _state.update { it.copy(snackbar = null, bottomSheetSnackbar = null, isRefreshing = true) }
                    productLoadJob = loadProductData({ stopRefreshing() }, true)
                }
                // A new wishlist observer is registered on each resume. Every emission updates
                // isInWishlist.
                ScreenResumed -> wishlistHandler.observe { isInWishlist ->
                    _state.update { it.copy(isInWishlist = isInWishlist) }
                }
                is ProductLoaded -> {
                    val galleryIndex = intent.galleryIndex
                    val galleryKey = intent.galleryKey
                    val product = intent.product
                    val colorVariantLinks = product?.fennoTec
                    // With links, the index is the position of the product's own id, or -1 if
                    // absent. A product without links and without a default color gives -1. Any
                    // other case gives 0, including a null product.
                    val selectedIndex = if (product != null && colorVariantLinks != null) {
                        colorVariantLinks.indexOfFirst { it.productId == product.id }
                    } else if (product != null && !product.hasDefaultColor) {
                        -1
                    } else {
                        0
                    }
                    selectedIndexState.value = selectedIndex
                    // A null product still resets selectedIndexState but leaves the state
                    // untouched. Unlike loadProductData, this path neither sets marketDetails nor
                    // selects a default size.
                    if (product != null) {
                        _state.value = _state.value.copy(
                            product = product,
                            fennoTec = mapFennoTec(product.fennoTec),
                            galleryIndex = galleryIndex,
                            galleryKey = galleryKey,
                            selectedColorIndex = selectedIndexState.value,
                            showSkeleton = false
                        )
                    }
                }
            }

            is ProductPageGalleryIntent -> when (intent) {
                is PhotoClicked -> {
                    val index = intent.index
                    val product = _state.value.product
                    if (product != null) {
                        // While the preview is visible, a click only hides it and opens nothing.
                        if (_state.value.isPhotoPreviewVisible) {
                            setPhotoPreviewVisible(false)
                            return
                        }
                        // index must be within product.photos, because the list is indexed
                        // directly.
                        val photoId = product.photos[index].id
                        _state.value.product?.let { currentProduct ->
                            val productPhotoFullScreenArgs = ProductPhotoFullScreenArgs(currentProduct, photoId)
                            moduleNavigator.openProductPhotoFullScreen(productPhotoFullScreenArgs)
                        }
                    }
                }
                is GalleryPositionChanged -> {
                    val galleryIndex = intent.index
                    val galleryKey = intent.key
                    // Index and key are always updated together.
                    _state.update { it.copy(galleryIndex = galleryIndex, galleryKey = galleryKey) }
                }
            }
        }
    }

    fun stopRefreshing() {
        // Cancelling with a null cause is a no-op when no refresh job exists. isRefreshing is
        // cleared either way.
        productLoadJob?.cancel(null)
        _state.update { it.copy(isRefreshing = false) }
    }

    /**
     * A one-size product takes its first size. Otherwise the previous selection's name is kept if
     * that size is available. For example, a selected "42" is re-selected with its default offer,
     * but if "42" is sold out or missing, selectedSize becomes null.
     */
    fun selectDefaultSize(product: ProductEntity) {
        val sizes = product.sizes
        // An empty size list is only logged. The method then goes on and ends with selectedSize
        // set to null.
        if (sizes.isEmpty()) {
            AppLogger.log(2, "ProductId: ${product.id.value} does not have size variants", null)
        }
        val size = if (product.isOneSize) {
            sizes.firstOrNull()
        } else {
            _state.value.selectedSize?.let { selectedSize ->
                sizes.firstOrNull { it.isAvailable() && it.name == selectedSize.size.name }
            }
        }
        if (size != null) {
            selectSize(size, size.defaultOffer)
            return
        }
        _state.update { it.copy(selectedSize = null) }
    }

    /**
     * The loaded product's id wins over args, so after a color switch this returns the new
     * product's id.
     */
    fun getProductId(): ProductId =
        _state.value.product?.id ?: args.productId

    fun handleLoadProductDataFailure(throwable: Throwable) {
        // The label passed to toAppError is the color-change error text, and this handler is
        // shared by every launchSafely failure in this class.
        val appError = toAppError(
            throwable,
            Label.fromResource(R.string.product_page_snackbar_error_change_color)
        )
        // Loading marks are cleared on all color variants, and refreshing stops.
        _state.update { currentState ->
            var state = currentState.copy(
                fennoTec = currentState.fennoTec.map { it.withLoadingFinished() },
                isRefreshing = false
            )
            // Restores the index confirmed last. ColorSelected updates selectedIndexState only on
            // success, so the previously shown color becomes selected again in both the page and
            // an open size chooser.
            val selectedColorIndex = selectedIndexState.value
            val sizeChooser = state.bottomSheet as? SizeChooserSheet
            if (sizeChooser != null) {
                state = state.copy(
                    bottomSheet = sizeChooser.copy(
                        fennoTec = state.fennoTec.map { it.withLoadingFinished() },
                        selectedColorIndex = selectedColorIndex
                    )
                )
            }
            withErrorSnackbar(state.copy(selectedColorIndex = selectedIndexState.value), appError)
        }
    }

    /**
     * Routes the error through withErrorSnackbar, so it lands in the page or bottom sheet snackbar
     * depending on whether a sheet is open.
     */
    fun handleGenericAppError(appError: AppError) {
        if (appError is AppError) {
            _state.update { withErrorSnackbar(it, appError) }
            return
        }
        moduleNavigator.showError(appError)
    }

    private fun handleAddToCartFailure(appError: AppError) {
        // Puts the button back from LOADING before the error is shown, so the user can try again.
        _state.update { it.copy(addToCartButtonState = ButtonState.ACTIVE) }
        handleGenericAppError(appError)
    }

    private fun handleAddToCartSuccess(cartResponse: CartResponse) {
        // Replaces whatever bottom sheet is open with AddedToCartSheet holding the cart response,
        // and re-enables the button.
        _state.update {
            it.copy(addToCartButtonState = ButtonState.ACTIVE, bottomSheet = AddedToCartSheet(cartResponse))
        }
    }

    /**
     * Derives every offer-dependent field from one SelectedSize in a single state update, then
     * closes the sheet and, if requested, adds to cart.
     */
    fun selectSize(size: ProductSize, offer: OfferSelection?) {
        val selectedSize = SelectedSize(size, offer)
        val selectedOffer = selectedSize.offer
        _state.update { currentState ->
            val shippingInfos = selectedOffer?.shippingInfos
            val shippingInfo = if (shippingInfos != null) shippingInfos.firstOrNull() else null
            val badges = selectedOffer?.badges
            val offerBadges = if (badges != null) toOfferBadges(badges) else emptyList()
            val market = marketDetails
            // A widget is built only when the market has an installments config and the selected
            // size allows installments. Otherwise it is null.
            val installmentsWidget = market.installmentsConfig
                ?.takeIf { selectedSize.isInstallmentsAvailable }
                ?.let { installmentsConfig ->
                    val locale = market.locale.replace("_", "-")
                    // Falls back to the size's own offer price when the selection has none.
                    val amount = selectedSize.price?.finalPrice?.value ?: run {
                        // If the size has a main offer, its price is used. Otherwise the size's
                        // own price is used.
                        val currentSize = selectedSize.size
                        val mainOffer = currentSize.mainOffer()
                        val price = if (mainOffer != null) mainOffer.price else currentSize.price
                        price?.finalPrice?.value
                    }
                    InstallmentsWidgetData(
                        installmentsConfig,
                        locale,
                        amount?.multiply(BigDecimal(100))?.longValue()
                    )
                }
            currentState.copy(
                shippingInfo = shippingInfo,
                offerBadges = offerBadges,
                selectedSize = selectedSize,
                installmentsWidget = installmentsWidget
            )
        }
        // afterSizeSelected is true here, so closing an AddedToCartSheet also refreshes its CMS
        // section.
        closeBottomSheet(true)
        // The flag is consumed after the sheet closes, so addToCart sees the size selected just
        // above.
        if (addToCartPending) {
            addToCartPending = false
            addToCart()
        }
    }

    fun closeBottomSheet(afterSizeSelected: Boolean) {
        // The refresh runs only when an AddedToCartSheet is being closed after a size pick, and
        // its errors are ignored. The sheet is cleared in every case.
        if (afterSizeSelected && _state.value.bottomSheet is AddedToCartSheet) {
            launchSafely(
                block = { addedToCartDialogCmsViewModel.refresh() },
                onError = {}
            )
        }
        _state.update { it.copy(bottomSheet = null) }
    }

    override fun onCleared() {
        // Both handlers were taken from the Koin global context, so they are cleared here when the
        // view model goes away.
        wishlistHandler.clear()
        addToCartHandler.clear()
    }

    /**
     * The order matters. The market is read first because selectDefaultSize calls selectSize,
     * which reads marketDetails. onLoaded runs only after a successful load, and failures go to
     * handleLoadProductDataFailure.
     */
    fun loadProductData(onLoaded: () -> Unit, isRefresh: Boolean): Job =
        launchSafely(
            block = {
                marketDetails = getSelectedMarketUseCase()
                val product = getProductResponseUseCase(getProductId(), isRefresh)
                _state.update { it.copy(product = product, showSkeleton = false) }
                selectDefaultSize(product)
                onLoaded()
            },
            onError = ::handleLoadProductDataFailure
        )

    // Without a selected size the size chooser is opened and the item is added once a size is picked.
    fun addToCart() {
        // The button stays LOADING until one of the handler callbacks resets it. Analytics is
        // tracked when the request is sent, not when it succeeds.
        toCartItem(_state.value)?.let { cartItem ->
            _state.update { it.copy(addToCartButtonState = ButtonState.LOADING) }
            addToCartHandler.execute(AddToCartAction(cartItem))
            val sourceScreen = args.sourceScreen
            val sourceSection = args.sourceSection
            val product = _state.value.product
            val size = _state.value.selectedSize?.size
            productPageAnalyticsHandler.trackAddToCart(sourceScreen, sourceSection, product, size, args.listId)
        } ?: run {
            // The chooser is opened and the flag set, so the later selectSize call finishes the
            // add.
            openSizeChooser("add_to_cart")
            addToCartPending = true
        }
    }

    /**
     * source records what opened the chooser, "product" or "add_to_cart", and the chooser open is
     * tracked before the sheet is built.
     */
    fun openSizeChooser(source: String) {
        productPageAnalyticsHandler.trackSizeChooserOpened()
        val state = _state.value
        val productId = state.product?.id
        checkProductId(productId)
        val product = state.product
        // The sheet takes a snapshot of the sizes, color links and selected color index at the
        // moment it opens. ColorSelected and handleLoadProductDataFailure update these copies
        // explicitly.
        val sizeChooser = SizeChooserSheet(
            productId,
            product?.sizes ?: emptyList(),
            state.fennoTec,
            state.selectedColorIndex,
            state.isClubEligible,
            product?.sizeGuide,
            source
        )
        _state.update { it.copy(bottomSheet = sizeChooser) }
    }

    fun setPhotoPreviewVisible(visible: Boolean) {
        // The toggle is tracked on every call, including when PhotoClicked hides the preview.
        productPageAnalyticsHandler.trackPhotoPreviewToggled()
        _state.update { it.copy(isPhotoPreviewVisible = visible) }
    }
}
