/*
 * Holds the cart screen's state and turns each UI event into state changes, repository or use-case
 * calls, or navigation. handleIntent sends data events to handleDataEvent and screen events to
 * handleScreenEvent, and handles dialog events inline. Most cart edits run through
 * launchWithLoading and end in updateCart, which stores the returned cart and passes any
 * empty-cart content to emptyCartCmsViewModel. Failures go to handleException, which either
 * reloads on an expired session or fills snackbarEvent or errorEntity. Three MutableStateFlows
 * (loadingFlow, isSubmitting, isNavigating) serve as loading flags, and each action picks one of
 * them. LoadData fills marketDetails asynchronously, and context menus depend on it.
 */
package app.cart3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.apperror.AppError
import app.apperror.AppErrorSessionExpired
import app.cart.CallEmptyCartCmsIntent
import app.cart.ChangeQuantity
import app.cart.ChangeSize
import app.cart.CheckoutClicked
import app.cart.CheckoutDataLoaded
import app.cart.ChooseSizeAction
import app.cart.ContinueCheckout
import app.cart.DataEvent
import app.cart.DeleteDiscountCode
import app.cart.DialogEvent
import app.cart.DismissSnackbar
import app.cart.HideDialog
import app.cart.OnInvalidCheckout
import app.cart.LoadData
import app.cart.NavigateBackEvent
import app.cart.OnAddressUpdated
import app.cart.OnContextMenuItemClicked
import app.cart.OpenContextMenu
import app.cart.OpenDeliveryInfo
import app.cart.OpenProductPage
import app.cart.OpenReturnsInfo
import app.cart.RefreshData
import app.cart.ReloadData
import app.cart.RemoveProduct
import app.cart.RemoveUnavailableProducts
import app.cart.ScreenEvent
import app.cart.ScreenStopped
import app.cart.ShowInfoDialog
import app.cart.ToggleSummary
import app.cart.UiEvent

import app.cart.data.CartRepository
import app.cart4.CartResponse

import app.cart6.CartItemCountUseCase
import app.cart6.CartSummaryUseCase
import app.cart6.CartTotalsUseCase
import app.cart6.RemoveCartItemsUseCase
import app.cart6.RemoveFromCartUseCase
import app.cart6.UpdateCartQuantityUseCase

import app.carousel.ProductCarouselViewModel
import app.checkout.CheckoutPriceRepository
import app.checkout.CheckoutSummaryStateRepository
import app.checkout.CheckoutTrackingRepository
import checkout2.CheckoutResponse
import club.lanvotro.ClubStateLoader
import app.fennotec.FennoTecItemData
import specs.VariantState
import app.coroutines.launchSafely
import app.coroutines.launchWithLoading
import app.data.repository.SessionTokensCache
import app.data.repository.ShownAnimationsRepository
import app.di.FavouritesComponentArgs
import app.di.FavouritesViewModel
import app.cart7.CartSource
import errors.toAppError
import app.progress.MarketDetails
import app.market.selection.SelectedMarketRepositoryHolder
import app.media2.ImageMediaItem
import app.di13.ActivityAppNavigator
import app.pricing.ProductGalleryItem
import app.ui.apperror.CartUiUtils
import app.ui.message.SnackbarEvent
import app.ui.snackbar.MessageType
import app.ui.snackbar.SnackbarState

import cart.dialog.CartItemContextMenuState
import cart.dialog.CartScreenState
import cart.dialog.ChangeQuantityDialogState
import cart.dialog.ContextMenuAction
import cart.dialog.InfoDialogState
import cart.dialog.SizeVariantsDialogState
import cart.dialog.UnavailableProductsDialogState

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.thesign.resources.Label

import java.util.Date
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

import pl.jaltavik.eobuwieapp.R

/**
 * removeFromCartUseCase is not kept as a property. It only reaches the CartItemRemover that
 * cartAnalyticsLazy builds.
 */
class CartViewModel(
    removeFromCartUseCase: RemoveFromCartUseCase,
    private val moduleNavigator: ActivityAppNavigator,
    internal val getCartUseCase: UpdateCartQuantityUseCase,
    internal val getCheckoutUseCase: CheckoutSummaryStateRepository,
    private val moveCartItemToFavouritesUseCase: CartTotalsUseCase,
    internal val changeCartItemSizeUseCase: CartSummaryUseCase,
    private val changeCartItemQuantityUseCase: CartItemCountUseCase,
    private val sessionTokensRepository: SessionTokensCache,
    private val deleteDiscountCodeUseCase: CartSource,
    private val removeUnavailableProductsUseCase: RemoveCartItemsUseCase,
    private val googlePayAvailabilityProvider: CheckoutPriceRepository,
    private val performanceService: CheckoutTrackingRepository,
    private val cartRepository: CartRepository,
    internal val shownAnimationsRepository: ShownAnimationsRepository,
    internal val emptyCartCmsViewModel: ProductCarouselViewModel,
    private val getCurrentJalreNoStateUseCase: ClubStateLoader,
    private val getSelectedMarketUseCase: SelectedMarketRepositoryHolder,
) : ViewModel() {

    /**
     * Holds the job of the latest loadCart call. Its onFinish sets this back to null.
     * CheckoutClicked and ScreenStopped cancel it, which stops a pending cart load at those
     * points.
     */
    var loadJob: Job? = null

    /**
     * This is assigned asynchronously by LoadData. A context menu opens only once it is set,
     * and closing a dialog that was opened from one reads it.
     */
    lateinit var marketDetails: MarketDetails

    /**
     * The single holder of screen state. Every change replaces the whole value with a copy.
     */
    val state = MutableStateFlow(CartScreenState())
    /**
     * Starts as true. It is the default flag that loadCart passes to launchWithLoading, and
     * RemoveUnavailableProducts also uses it. ReloadData and CheckoutClicked set it to false
     * directly.
     */
    val loadingFlow = MutableStateFlow(true)
    /**
     * RefreshData uses this as its loading flag. handleException compares loadCart's flag to this
     * flow by identity: a match means a failed refresh shows a snackbar instead of the full error
     * view.
     */
    val isSubmitting = MutableStateFlow(false)
    /**
     * Loading flag for checkout loading, quantity and size changes, discount-code removal and
     * moving an item to favourites.
     */
    val isNavigating = MutableStateFlow(false)
    /**
     * Holds at most one pending snackbar; null means none. A new message replaces the old one.
     * clearErrors and DismissSnackbar reset it.
     */
    val snackbarEvent = MutableStateFlow<SnackbarEvent?>(null)
    /**
     * Full-screen error state. Only handleException sets it, when showAsToast is false, and
     * clearErrors resets it.
     */
    val errorEntity = MutableStateFlow<AppErrorViewEntity?>(null)
    /**
     * Resolved from the global Koin container at construction, with FavouritesComponentArgs(null,
     * null) as parameters. onCleared clears it.
     */
    internal val cartTrackingHelper: FavouritesViewModel =
        GlobalContext.get().get(null) { parametersOf(FavouritesComponentArgs(null, null)) }
    /**
     * Built on first use by REMOVE or RemoveProduct. Because onCleared reads value, the remover is
     * also created at clearing time if no product was ever removed.
     */
    private val cartAnalyticsLazy: Lazy<CartItemRemover> =
        lazy { CartItemRemover(this, removeFromCartUseCase) }

    /**
     * Returns at once when cartQuantity is 0 or below. Otherwise it reads the cached animation
     * flags. If cartSubtotalAnimation isn't true, including when nothing is cached, it records the
     * animation as shown in a separate coroutine. launch returns immediately, so the cart load
     * does not wait for that write.
     */
    private suspend fun maybeShowAnimation(cart: CartResponse) {
        if (cart.cartQuantity <= 0) return
        val animations = shownAnimationsRepository.getCachedAnimations()
        val isAnimationShown = animations?.cartSubtotalAnimation == true
        if (!isAnimationShown) {
            viewModelScope.launch {
                shownAnimationsRepository.markCartSubtotalAnimationShown(animations)
            }
        }
    }

    /**
     * Wraps the repository call in the cart-loading trace. stopTrace runs only when getCart
     * returns; an exception passes straight to the caller's onError.
     */
    internal suspend fun fetchCart(forceRefresh: Boolean): CartResponse {
        performanceService.startTrace(CartTraces.cartLoading())
        val cart = getCartUseCase.cartRepository.getCart(forceRefresh)
        performanceService.stopTrace(CartTraces.cartLoading())
        return cart
    }

    /**
     * Fetches checkout data and passes it to handleCheckoutState, which chooses between the
     * unavailable-products dialog, opening checkout and an information snackbar. Errors reach the
     * onError of the surrounding launchWithLoading.
     */
    private suspend fun loadCheckout() {
        getCheckoutUseCase.repository.getCheckout().let { checkout ->
            handleCheckoutState(checkout)
        }
    }

    /**
     * cartQuantityFlow is the loading flag to drive. Passing isSubmitting also routes errors to a
     * snackbar. block runs after the cart is stored and the animation check, for example to show
     * the session-expired message after a successful reload. A job already in loadJob is replaced,
     * not cancelled.
     */
    fun loadCart(
        forceRefresh: Boolean,
        cartQuantityFlow: MutableStateFlow<Boolean> = loadingFlow,
        block: (() -> Unit)? = null,
    ) {
        // Clears old messages before loading, so a stale snackbar or error view does not sit over
        // the new data.
        clearErrors()
        loadJob = launchWithLoading(
            block = {
                val cart = fetchCart(forceRefresh)
                updateCart(cart)
                maybeShowAnimation(cart)
                block?.invoke()
            },
            onError = { handleException(cartQuantityFlow === isSubmitting, it) },
            loadingFlow = cartQuantityFlow,
            onFinish = { loadJob = null },
        )
    }

    /**
     * Does nothing when isSuccess is false. The checks run in order: unavailable products first,
     * then delivery and payment. A response with both hasUnavailableProducts and
     * isDeliveryAndPaymentAvailable true therefore shows the dialog and does not open checkout.
     */
    fun handleCheckoutState(checkout: CheckoutResponse) {
        if (checkout.isSuccess) {
            if (checkout.hasUnavailableProducts) {
                // Clears the repository cache before showing the dialog. LoadData's reuse check
                // reads that cache through cachedCart and cachedAt.
                cartRepository.clearCache()
                val value = state.value
                // Each unavailable product image URL becomes one dialog item marked
                // VariantState.ACTIVE.
                val unavailableProducts = checkout.unavailableProductImages.map {
                    FennoTecItemData(it.url, VariantState.ACTIVE)
                }
                // Replaces whatever dialog is open. The cart in state is left unchanged.
                state.value = value.copy(dialog = UnavailableProductsDialogState(unavailableProducts))
            } else if (checkout.isDeliveryAndPaymentAvailable) {
                startCheckout(checkout)
            } else {
                val message = SnackbarState(
                    messageType = MessageType.INFORMATION,
                    message = Label.fromResource(R.string.cart_screen_delivery_and_payment_unavailable_message),
                    showCloseButton = true
                )
                // show snackbar and don't do anything else
                snackbarEvent.value = SnackbarEvent(message, null, null)
            }
        }
    }

    /**
     * Entry point for every screen event. DataEvent and ScreenEvent go to their own handlers, and
     * DialogEvent is matched inline below.
     */
    fun handleIntent(intent: UiEvent) {
        when (intent) {
            is DataEvent -> handleDataEvent(intent)
            is ScreenEvent -> handleScreenEvent(intent)

            is DialogEvent -> {
                when (intent) {
                    CheckoutClicked -> {
                        // Cancels any running cart load and resets both cart loading flags first.
                        // The checkout load that follows uses isNavigating instead.
                        loadJob?.cancel()
                        loadingFlow.value = false
                        isSubmitting.value = false
                        // A logged-in user gets the checkout trace and a checkout load, and any
                        // error shows as a snackbar. A guest goes to the login-or-register chooser
                        // with Cart as the return destination.
                        if (sessionTokensRepository.isLoggedIn()) {
                            performanceService.startTrace(CartTraces.checkout())
                            clearErrors()
                            launchWithLoading(
                                block = { loadCheckout() },
                                onError = { handleException(true, it) },
                                loadingFlow = isNavigating,
                            )
                        } else {
                            moduleNavigator.appNavigator.openLoginOrRegisterChooser(
                                LoginOrRegisterChooserArgs(PostLoginDestination.Cart)
                            )
                        }
                    }

                    DismissSnackbar -> {
                        snackbarEvent.value = null
                    }

                    is HideDialog -> updateSelectedItem(isDialog = true)

                    is OnContextMenuItemClicked -> {
                        // Closes the context menu first, since isDialog false always clears the
                        // dialog. The chosen action then opens a follow-up dialog or runs.
                        val contextMenu = intent.contextMenu
                        val action = intent.action
                        updateSelectedItem(isDialog = false)
                        // valueOf throws IllegalArgumentException unless action exactly matches
                        // the name of a ContextMenuAction constant.
                        when (ContextMenuAction.valueOf(action)) {
                            // Passes true as the third argument here. ChooseSizeAction, the other
                            // place that opens this dialog, passes false.
                            ContextMenuAction.CHANGE_SIZE -> {
                                state.value = state.value.copy(
                                    dialog = SizeVariantsDialogState(contextMenu.cartItem, contextMenu.cart, true)
                                )
                            }

                            // Whether hiding this dialog brings back the menu depends on the
                            // dialog's own openedFromContextMenu value, which updateSelectedItem
                            // checks.
                            ContextMenuAction.CHANGE_QUANTITY -> {
                                state.value = state.value.copy(
                                    dialog = ChangeQuantityDialogState(contextMenu.cartItem, contextMenu.cart)
                                )
                            }

                            ContextMenuAction.MOVE_TO_FAVOURITES -> {
                                // Moves the item by id through moveCartItemToFavouritesUseCase and
                                // stores the cart it returns, under isNavigating.
                                val cartItemId = contextMenu.cartItem.id
                                clearErrors()
                                launchWithLoading(
                                    block = {
                                        updateCart(moveCartItemToFavouritesUseCase.moveToFavourites(cartItemId))
                                    },
                                    onError = { handleException(true, it) },
                                    loadingFlow = isNavigating,
                                )
                            }

                            ContextMenuAction.REMOVE -> {
                                // Hands removal to the lazily built CartItemRemover, the same path
                                // RemoveProduct uses.
                                cartAnalyticsLazy.value.remove(contextMenu.cartItem, contextMenu.cart)
                            }
                        }
                    }

                    ContinueCheckout -> {
                        // With a non-empty email in state, checkout loads again under
                        // isNavigating. With a null or empty email, the user is sent to login with
                        // Cart as the return destination.
                        val customerEmail = state.value.customerEmail
                        if (!customerEmail.isNullOrEmpty()) {
                            clearErrors()
                            launchWithLoading(
                                block = { loadCheckout() },
                                onError = { handleException(true, it) },
                                loadingFlow = isNavigating,
                            )
                        } else {
                            moduleNavigator.appNavigator.openLogin(PostLoginDestination.Cart)
                        }
                    }

                    ToggleSummary -> {
                        state.value = state.value.copy(isSummaryExpanded = !state.value.isSummaryExpanded)
                    }

                    ShowInfoDialog -> {
                        state.value = state.value.copy(dialog = InfoDialogState)
                    }

                    // Cancels the cart load when the screen stops and forgets the job, so a later
                    // LoadData starts a fresh one. takeIf skips cancelling a job that has already
                    // ended.
                    ScreenStopped -> {
                        loadJob
                            ?.takeIf { it.isActive }
                            ?.cancel(CancellationException("Screen lifecycle event onStop cancels this job from VM."))
                        loadJob = null
                    }

                    is OpenContextMenu -> {
                        val cartItem = intent.cartItem
                        val cart = intent.storeCart
                        // marketDetails comes from LoadData's asynchronous call. Until it arrives
                        // the menu cannot be built, so the tap is ignored.
                        if (!::marketDetails.isInitialized) return
                        state.value = state.value.copy(
                            dialog = CartItemContextMenuState(cartItem, cart, marketDetails.defaultProductId)
                        )
                    }

                    is CallEmptyCartCmsIntent -> {
                        val action = intent.action
                        // Runs the empty-cart content action in viewModelScope, so it is cancelled
                        // along with this ViewModel.
                        viewModelScope.launch {
                            emptyCartCmsViewModel.handleAction(action)
                        }
                    }

                    is OnAddressUpdated -> {
                        // OnAddressUpdated, OpenDeliveryInfo and OpenReturnsInfo all open the same
                        // returnBanner from state.
                        moduleNavigator.appNavigator.openBanner(state.value.returnBanner)
                    }

                    is OpenDeliveryInfo -> {
                        moduleNavigator.appNavigator.openBanner(state.value.returnBanner)
                    }

                    is OpenReturnsInfo -> {
                        moduleNavigator.appNavigator.openBanner(state.value.returnBanner)
                    }

                    is OnInvalidCheckout -> {
                        // Only a result that carries checkout data opens checkout. Otherwise the
                        // event has no effect.
                        val checkout = intent.result.checkout
                        if (checkout != null) {
                            startCheckout(checkout)
                        }
                    }

                    is CheckoutDataLoaded -> handleCheckoutState(intent.result.checkout)
                }
            }
        }
    }

    private fun handleDataEvent(intent: DataEvent) {
        when (intent) {
            is LoadData -> {
                // Without forceRefresh, the cart already in state is reused if three things hold:
                // it equals the repository's cachedCart, it is at most 180000 ms old, and the
                // cache is not invalidated. For example, a cache stored 170 s ago is reused, while
                // one stored 181 s ago triggers a fetch.
                val forceRefresh = intent.forceRefresh
                if (!forceRefresh) {
                    val existingCart = state.value.cart
                    // The equality check confirms the repository still holds the cart shown in
                    // state. A missing or different cart goes straight to loadCart.
                    if (existingCart != null && existingCart == cartRepository.cachedCart) {
                        val cachedAt = cartRepository.cachedAt
                        // a cached cart is reused for three minutes unless it was invalidated
                        if (cachedAt != null &&
                            cachedAt.time + 180000 >= Date().time &&
                            !cartRepository.cartInvalidator.isInvalidated()
                        ) {
                            // On reuse nothing is fetched, and loadingFlow keeps its current
                            // value.
                            state.value.cart?.let { com.bumptech.glide.d_2.O(it) }
                        } else {
                            loadCart(forceRefresh)
                        }
                    } else {
                        loadCart(forceRefresh)
                    }
                } else {
                    loadCart(forceRefresh)
                }
                // Runs in every LoadData branch, alongside the cart load. A failure fills
                // errorEntity, because showAsToast is false. OpenContextMenu and
                // updateSelectedItem depend on this value.
                launchSafely(
                    block = { marketDetails = getSelectedMarketUseCase.getSelectedMarket() },
                    onError = { handleException(false, it) },
                )
            }

            RefreshData -> {
                // Always bypasses the cache and drives isSubmitting, so the main loader stays off
                // and errors appear as a snackbar.
                loadCart(true, isSubmitting)
            }

            is ReloadData -> {
                // Takes a cart fetched elsewhere and stores it. No launchWithLoading runs here, so
                // the main loader is switched off by hand.
                val result = intent.cartResponse
                updateCart(result)
                loadingFlow.value = false
                com.bumptech.glide.d_2.O(result)
            }
        }
    }

    private fun handleScreenEvent(intent: ScreenEvent) {
        when (intent) {
            NavigateBackEvent -> moduleNavigator.appNavigator.navigateBack()

            is ChangeQuantity -> {
                val cartItem = intent.cartItem
                val newQuantity = intent.newQuantity
                com.bumptech.glide.d_2.P()
                // Clears messages and closes the quantity dialog before deciding whether a server
                // call is needed.
                clearErrors()
                updateSelectedItem(isDialog = false)
                // Picking the current quantity only closes the dialog. For example, 2 to 2 makes
                // no call, while 2 to 3 calls changeQuantity and stores the cart it returns.
                if (newQuantity != cartItem.quantity) {
                    launchWithLoading(
                        block = {
                            updateCart(changeCartItemQuantityUseCase.changeQuantity(cartItem, newQuantity))
                        },
                        onError = { handleException(true, it) },
                        loadingFlow = isNavigating,
                    )
                }
            }

            is ChangeSize -> {
                val cartItem = intent.cartItem
                val newProductSizeVariant = intent.productSizeVariant
                com.bumptech.glide.d_2.Q()
                clearErrors()
                updateSelectedItem(isDialog = false)
                val oldProductVariant = cartItem.product.sizeVariant
                // Sizes are compared by size id, so choosing the same size closes the dialog
                // without a call.
                if (newProductSizeVariant.size.id != oldProductVariant.size.id) {
                    launchWithLoading(
                        block = {
                            updateCart(changeCartItemSizeUseCase.changeSize(cartItem, newProductSizeVariant))
                        },
                        onError = { handleException(true, it) },
                        loadingFlow = isNavigating,
                    )
                }
            }

            is ChooseSizeAction -> {
                state.value = state.value.copy(
                    dialog = SizeVariantsDialogState(intent.cartItem, intent.storeCart, false)
                )
            }

            DeleteDiscountCode -> {
                // Closes any open dialog, then deletes the discount code and stores the cart that
                // comes back.
                updateSelectedItem(isDialog = false)
                launchWithLoading(
                    block = { updateCart(deleteDiscountCodeUseCase.deleteDiscountCode()) },
                    onError = { handleException(true, it) },
                    loadingFlow = isNavigating,
                )
            }

            is OpenProductPage -> {
                val product = intent.cartItem.product
                // Opens the colour variant's product when one exists, otherwise the product
                // itself. The cart image is passed as a single gallery item at position 0.
                val productId = product.colorVariant?.productId ?: product.productId
                val media = listOf(ProductGalleryItem(0, ImageMediaItem(product.image), null, null, false))
                moduleNavigator.appNavigator.openProductPage(
                    ProductPageArgs(
                        productId,
                        product.brandName,
                        product.productName,
                        media = media,
                        breadcrumbs = product.breadcrumbs,
                        badges = product.badges,
                    ),
                )
            }

            is RemoveProduct -> {
                cartAnalyticsLazy.value.remove(intent.cartItem, intent.storeCart)
            }

            RemoveUnavailableProducts -> {
                // Closes the unavailable-products dialog and removes those items. It drives the
                // main loadingFlow, unlike the other cart edits, which use isNavigating.
                updateSelectedItem(isDialog = false)
                launchWithLoading(
                    block = { updateCart(removeUnavailableProductsUseCase.removeUnavailableProducts()) },
                    onError = { handleException(true, it) },
                    loadingFlow = loadingFlow,
                )
            }
        }
    }

    /**
     * Resets both error channels. Most actions call it before a network request.
     */
    fun clearErrors() {
        snackbarEvent.value = null
        errorEntity.value = null
    }

    /**
     * AppErrorSessionExpired triggers a forced cart reload and shows its message only after the
     * reload succeeds. Any other AppError becomes a snackbar.
     */
    fun handleAppError(it: AppError) {
        when (it) {
            is AppErrorSessionExpired -> loadCart(
                forceRefresh = true,
                block = { snackbarEvent.value = CartUiUtils.toSnackbarEvent(it) })

            is AppError -> {
                snackbarEvent.value = CartUiUtils.toSnackbarEvent(it)
            }

            else -> moduleNavigator.appNavigator.showAppError(it)
        }
    }

    /**
     * Converts the throwable with toAppError, then picks a channel. An expired session forces a
     * reload and shows the message afterwards. Otherwise showAsToast true fills snackbarEvent and
     * false fills errorEntity. For example, a failed market lookup from LoadData passes false, so
     * it ends in the full error view.
     */
    fun handleException(showAsToast: Boolean, throwable: Throwable) {
        val appError = throwable.toAppError()
        when (appError) {
            is AppErrorSessionExpired -> loadCart(
                forceRefresh = true,
                block = { snackbarEvent.value = CartUiUtils.toSnackbarEvent(appError) })

            else -> if (showAsToast) {
                snackbarEvent.value = CartUiUtils.toSnackbarEvent(appError)
            } else {
                errorEntity.value = CartUiUtils.toErrorViewEntity(appError)
            }
        }
    }

    // closing a dialog opened from the context menu brings the context menu back
    fun updateSelectedItem(isDialog: Boolean) {
        // With isDialog false the dialog is cleared. With true, a size or quantity dialog whose
        // openedFromContextMenu is set becomes a new context menu for the same item, and any other
        // dialog is cleared. That path reads the lateinit marketDetails, which throws
        // UninitializedPropertyAccessException if LoadData has not set it yet.
        val selectedDialogState = state.value.dialog
        val contextMenuState = selectedDialogState
            ?.takeIf { isDialog && it.openedFromContextMenu }
            ?.let { dialogState ->
                when (dialogState) {
                    is SizeVariantsDialogState -> {
                        CartItemContextMenuState(
                            dialogState.cartItem,
                            dialogState.cart,
                            marketDetails.defaultProductId
                        )
                    }

                    is ChangeQuantityDialogState -> {
                        CartItemContextMenuState(
                            dialogState.cartItem,
                            dialogState.cart,
                            marketDetails.defaultProductId
                        )
                    }

                    else -> null
                }
            }
        state.value = state.value.copy(dialog = contextMenuState)
    }

    /**
     * Writes the cart with update, an atomic compare-and-set on the state flow. When the response
     * has no empty-cart content, the carousel is left as it was.
     */
    fun updateCart(it: CartResponse) {
        state.update { screenState -> screenState.copy(cart = it) }
        val emptyCartCms = it.emptyCartCms
        if (emptyCartCms != null) {
            emptyCartCmsViewModel.load(emptyCartCms)
        }
    }

    /**
     * On Dispatchers.IO, asks googlePayAvailabilityProvider whether Google Pay is available, then
     * opens checkout with the response and that result. Errors show as a snackbar.
     */
    fun startCheckout(it: CheckoutResponse) {
        launchSafely(
            context = Dispatchers.IO,
            block = {
                moduleNavigator.appNavigator.openCheckout(
                    it,
                    googlePayAvailabilityProvider.isGooglePayAvailable()
                )
            },
            onError = { throwable -> handleException(true, throwable) },
        )
    }

    /**
     * Reading cartAnalyticsLazy.value creates the remover if no removal ever ran, so clear always
     * has an instance to act on.
     */
    override fun onCleared() {
        cartAnalyticsLazy.value.clear()
        cartTrackingHelper.clear()
    }

}
