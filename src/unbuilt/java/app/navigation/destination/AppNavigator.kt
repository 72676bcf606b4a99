/*
 * Routes the app's navigation requests to screens or intents through two collaborators that must
 * be assigned first: a ScreenNavigator for replacing, popping with results, going back and
 * starting intents, and a NavController for pushing routes and for clearing the back stack.
 * Deeplinks and URLs are first turned into a CustomDestination by DeeplinkParser, then
 * DeeplinkDestinationResolver splits that into an internal screen or an external intent. Each
 * destination method then picks how an internal screen lands: navigateTo, single-top, primary, or
 * after clearing a fixed set of screen types.
 */
package app.navigation.destination

import android.content.Intent
import android.util.Patterns
import androidx.navigation.NavController
import app.account2.AccountScreen
import sellevel.SelleVelScreen
import discount2.SelleVel
import app.address.BrowserDestination
import app.address.Deeplink
import app.address.DeeplinkParser
import app.address.CustomDestination
import app.address.HttpsDeeplinkResolverDestination
import app.address.UnknownDestination
import ads.AdvertiserRequest
import erroraction.AppErrorAction
import apperror.AppErrorScreen
import app.cart.CartScreen
import screens2.CheckoutScreen
import app.screens2.CheckoutSummaryScreen
import checkout.addresses.WelreVoListScreen
import app.checkout.mapping.convert
import app.checkout.model.AddressModel
import app.checkout.model.AddressTypeApi
import checkout2.CheckoutResponse
import checkout2.PaymentMethodCode
import app.checkout.newaddress.CheckoutNewAddressScreen
import app.checkout.state.AddressType
import club.alnolor.JalreNoLandingScreen
import app.navigation.destination.JalreNoOffer
import app.bravolor.BravoLorScreen
import discount.AddDiscountScreen
import errors.AppError
import errors.AppErrorHttp
import errors.AppErrorNoConnection
import errors.AppErrorServerBlocked
import errors.AppErrorServerOverload
import errors.AppErrorSessionExpired
import errors.AppErrorTimeout
import errors.AppErrorUnexpectedLogic
import app.favorites.FavouritesScreen
import app.forms.LoginOrRegisterChooserScreen
import app.home.HomeScreen
import app.listing.ListingScreen
import app.logging.LogDispatcher
import app.membership.GoldMembershipOfferScreen
import app.navigation.ActivityNavigator
import app.navigation.Screen
import app.navigation.ScreenNavigator
import app.navigation.navigateClearingBackStack
import app.navigation.extensions.buildRoute
import parcel.AppNavigator as AppNavigatorContract
import app.di17.EnableNotificationScreen
import popup.PopupSource
import app.onboarding3.AppearanceStepFragment
import app.marker.OnboardingConsentStepScreen
import app.onboarding2.OnboardingSplashScreen
import onboarding.appearance.OnboardingWelcomeScreen
import app.phone2.UpdatePhoneNumberScreen
import app.product4.ProductPageScreen
import app.productavailability.ProductAvailabilityNotifyScreen
import app.registration.RegistrationPromptScreen
import app.telmevel.TelmeVelScreen
import storedetails.StoreDetailsScreen
import app.ui.dialog.AddressFormScreen
import app.ui.screens.SearchMenuScreen
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.SelleVelArgs
import com.valvotra.modivoapp.component.appnavigator.AddDiscountScreenArgs
import com.valvotra.modivoapp.component.appnavigator.CheckoutScreenArgs
import com.valvotra.modivoapp.component.appnavigator.BravoLorScreenArgs
import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs
import com.valvotra.modivoapp.component.appnavigator.HomeArgs
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingAppearanceStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs
import com.valvotra.modivoapp.component.appnavigator.ProductListingArgs
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntityMapper
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.ads.telmeVel.TelmeVelArgs
import com.valvotra.modivoapp.feature.apperror.AppErrorArgs
import com.valvotra.modivoapp.feature.checkout.common.WelreVoListScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.CheckoutNewAddressScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.CheckoutSummaryScreenArgs
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import com.valvotra.modivoapp.feature.notifications.EnableNotificationsArgs
import com.valvotra.modivoapp.feature.search.searchMenu.SearchMenuArgs

/**
 * Both navigator and navController are lateinit, so any method that touches one of them before the
 * owner assigns it throws UninitializedPropertyAccessException.
 */
class AppNavigator : AppNavigatorContract, ActivityNavigator {
    /**
     * Built on first use; it turns a CustomDestination into an InternalDestination or
     * ExternalDestination and also performs the chosen navigation itself.
     */
    private val deeplinkRouter: DeeplinkDestinationResolver by lazy {
        DeeplinkDestinationResolver()
    }

    /**
     * Serves replacing, popping with results, back navigation and intents.
     */
    lateinit var navigator: ScreenNavigator
    /**
     * Serves pushScreen and navigateToScreen.
     */
    override lateinit var navController: NavController

    private val deeplinkParser: DeeplinkParser by lazy {
        DeeplinkParser
    }

    override fun openAdvertiser(advertiserId: AdvertiserRequest) {
        pushScreen(TelmeVelScreen.newInstance(TelmeVelArgs(advertiserId)))
    }

    override fun openProductListing(productListingArgs: ProductListingArgs.QueryArgs) {
        pushScreen(ListingScreen.newInstance(productListingArgs))
    }

    override fun showLoginOrRegisterChooser(loginOrRegisterChooserArgs: LoginOrRegisterChooserArgs) {
        // Replaces the current screen, whereas pushLoginOrRegisterChooser stacks the same screen
        // on top.
        navigator.navigateReplacing(LoginOrRegisterChooserScreen.newInstance(loginOrRegisterChooserArgs))
    }

    override fun openDeeplink(deeplink: Deeplink) {
        // Goes through openDestination, so an internal result is opened with navigateTo.
        openDestination(deeplinkParser.resolve(deeplink))
    }

    override fun openFirstScreen() {
        // Also used as the fallback for closeWithResultOrInvoke and for setResult when no cart
        // entry can be reached.
        navigator.navigateTo(CartScreen())
    }

    /**
     * The parser result is routed the same way as in openDestination, but internal screens go
     * through openPrimary rather than navigateTo or navigateSingleTop.
     */
    override fun openExternalDeeplink(deeplink: Deeplink) {
        val destination = deeplinkParser.resolve(deeplink)
        when (val resolved = deeplinkRouter.resolveDestination(destination)) {
            is InternalDestination -> deeplinkRouter.openPrimary(resolved.screen)
            is ExternalDestination -> deeplinkRouter.openIntent(resolved.intent)
        }
    }

    override fun returnResult(navigationResult: NavigationResult) {
        navigator.popWithResult(navigationResult)
    }

    override fun openOnboardingWelcome(args: OnboardingWelcomeArgs) {
        navigateToScreen(OnboardingWelcomeScreen.newInstance(args))
    }

    override fun pushLoginOrRegisterChooser(loginOrRegisterChooserArgs: LoginOrRegisterChooserArgs) {
        pushScreen(LoginOrRegisterChooserScreen.newInstance(loginOrRegisterChooserArgs))
    }

    /**
     * Pops with an empty NavigationResult and hands openFirstScreen to popWithResultOrInvoke as
     * the alternative action.
     */
    override fun closeWithResultOrInvoke() =
        navigator.popWithResultOrInvoke(
            navigationResult = NavigationResult(),
            action = ::openFirstScreen,
        )

    override fun openCheckout(checkoutResponse: CheckoutResponse) {
        // CheckoutScreen is always pushed first, so a summary pushed after it sits on top and back
        // returns to checkout. Example: a Gold response paid by a method other than CARD or KLARNA
        // pushes both screens; with CARD or KLARNA selected only CheckoutScreen is pushed.
        pushScreen(CheckoutScreen.newInstance(CheckoutScreenArgs(checkoutResponse)))
        if (checkoutResponse.hasJalreNoGold() &&
            !checkoutResponse.isSelectedPaymentMethod(PaymentMethodCode.CARD) &&
            !checkoutResponse.isSelectedPaymentMethod(PaymentMethodCode.KLARNA)
        ) {
            // No second argument is given to the summary, only the checkout response.
            pushScreen(CheckoutSummaryScreen.newInstance(CheckoutSummaryScreenArgs(checkoutResponse, null)))
        }
    }

    override fun openHome() {
        // Uses navigateToScreen, unlike the pushes, so Home is opened through
        // navigateClearingBackStack.
        navigateToScreen(HomeScreen.newInstance(HomeArgs))
    }

    override fun openPopup(popupSource: PopupSource) {
        pushScreen(EnableNotificationScreen.newInstance(EnableNotificationsArgs(popupSource)))
    }

    override fun openFavourites(args: FavouritesArgs) {
        navigateToScreen(FavouritesScreen.newInstance(args))
    }

    override fun openIntent(intent: Intent) {
        navigator.openIntent(intent)
    }

    override fun openGoldMembershipOffer() =
        pushScreen(GoldMembershipOfferScreen.newInstance(GoldMembershipOfferArgs()))

    override fun openOnboardingAppearanceStep(args: OnboardingAppearanceStepArgs) {
        navigateToScreen(AppearanceStepFragment.newInstance(args))
    }

    override fun openSplashOnboarding(args: SplashOnboardingArgs) =
        navigateToScreen(OnboardingSplashScreen.newInstance(args))

    override fun openSelleVel(
        selleVel: SelleVel,
        shouldReplaceScreen: Boolean,
    ) {
        val screen = SelleVelScreen.newInstance(SelleVelArgs(selleVel))
        // Replacing swaps out the current screen; otherwise the screen is stacked and back returns
        // to the caller.
        if (shouldReplaceScreen) {
            navigator.navigateReplacing(screen)
        } else {
            pushScreen(screen)
        }
    }

    override fun openSearch() {
        pushScreen(SearchMenuScreen.newInstance(SearchMenuArgs))
    }

    override fun openWelreVo(
        addressType: AddressTypeApi,
        addresses: List<AddressModel>,
    ) {
        // The list opens in the CART address context, the API address type is mapped by convert,
        // and the last argument is left null.
        val args = WelreVoListScreenArgs(
            AddressType.CART,
            addressType.convert(),
            addresses,
            null,
        )
        pushScreen(WelreVoListScreen.newInstance(args))
    }

    /**
     * Used for top-level screens such as home, onboarding steps, favourites with args and account,
     * in contrast to pushScreen which adds on top of the stack.
     */
    fun navigateToScreen(screen: Screen) {
        navController.navigateClearingBackStack(screen)
    }

    override fun navigateBack() = navigator.navigateBack()

    override fun openProductPage(productPageArgs: ProductPageArgs) {
        pushScreen(ProductPageScreen.newInstance(productPageArgs))
    }

    override fun openBravoLorOnboarding(args: BravoLorScreenArgs.Onboarding) =
        pushScreen(BravoLorScreen.newInstance(args))

    override fun openUrl(url: String) {
        val deeplink = Deeplink(url)
        // The parsed kind decides the path. An Https kind whose url does not match
        // Patterns.WEB_URL is dropped without opening or logging anything. Unknown is only logged.
        // Every other kind goes to openDeeplink, which parses the same Deeplink a second time.
        val deeplinkResolved = deeplinkParser.resolve(deeplink)
        // Links of this kind go to the browser only when they form a valid web url.
        when (deeplinkResolved) {
            is HttpsDeeplinkResolverDestination -> {
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    openDestination(BrowserDestination(url))
                }
            }
            is UnknownDestination ->
                LogDispatcher.logInfo("Clicked link url is invalid, neither https nor shopapp schema: $url")
            else -> openDeeplink(deeplink)
        }
    }

    /**
     * Pushes on top of the current stack; openProductAvailabilityNotifyScreen opens the same
     * screen after clearing the ExternalDeepLinkScreenTypes.clearedTypes entries.
     */
    override fun openProductAvailabilityNotify(args: ProductAvailabilityNotifyScreenArgs) =
        pushScreen(ProductAvailabilityNotifyScreen.newInstance(args))

    /**
     * Internal screens are opened with navigateSingleTop here. External ones are handed to openIntent as an
     * intent.
     */
    override fun handleDestination(destination: CustomDestination) {
        when (val resolved = deeplinkRouter.resolveDestination(destination)) {
            is InternalDestination -> deeplinkRouter.navigateSingleTop(resolved.screen)
            is ExternalDestination -> deeplinkRouter.openIntent(resolved.intent)
        }
    }

    override fun openPostLogin(fallbackDestination: PostLoginDestination) {
        // The fallback destination is not navigated to here; it is carried into
        // AddDiscountScreen's args.
        pushScreen(AddDiscountScreen.newInstance(AddDiscountScreenArgs(fallbackDestination)))
    }

    override fun openWelcomeScreen() {
        pushScreen(AddressFormScreen())
    }

    override fun openSecondaryScreen() {
        pushScreen(UpdatePhoneNumberScreen())
    }

    override fun openStoreDetails(storeDetailsArgs: StoreDetailsArgs) {
        pushScreen(StoreDetailsScreen.newInstance(storeDetailsArgs))
    }

    override fun showError(appError: AppError) {
        LogDispatcher.log(4, "Open global App error screen for exception: ${appError.message}", appError)
        // This when is an expression without else, so it must cover every AppError subtype; a new
        // subtype will not compile until it is given an action. Only an expired session leads to
        // login, every other listed error pops the screen.
        val action = when (appError) {
            is AppErrorNoConnection, is AppErrorTimeout,
            is AppErrorHttp, is AppErrorUnexpectedLogic,
            is AppErrorServerBlocked, is AppErrorServerOverload ->
                AppErrorAction.POP_SCREEN
            is AppErrorSessionExpired -> AppErrorAction.OPEN_LOGIN
        }
        val args = AppErrorArgs(AppErrorViewEntityMapper.create(appError), action)
        // The error screen replaces the current one instead of stacking above it.
        navigator.navigateReplacing(AppErrorScreen.newInstance(args))
    }

    override fun openRegistrationPrompt() {
        pushScreen(RegistrationPromptScreen())
    }

    override fun openSupportScreen() {
        pushScreen(CartScreen())
    }

    override fun openDiscoveryScreen() {
        pushScreen(JalreNoLandingScreen())
    }

    /**
     * Internal screens go through navigateTo, and external destinations are started as an intent.
     */
    override fun openDestination(destination: CustomDestination) {
        when (val resolved = deeplinkRouter.resolveDestination(destination)) {
            is InternalDestination -> deeplinkRouter.navigateTo(resolved.screen)
            is ExternalDestination -> deeplinkRouter.openIntent(resolved.intent)
        }
    }

    override fun openDestinationOrHome(destination: CustomDestination?) {
        // Non-root destination: Home is opened first and the destination is then placed single-top
        // above it, so back leads to Home. Root destination: only handleDestination runs. Null:
        // Home alone is opened.
        if (destination != null && !destination.isRoot) {
            openHome()
        }
        if (destination != null) {
            handleDestination(destination)
        } else {
            openHome()
        }
    }

    override fun openAccount() {
        navigateToScreen(AccountScreen.newInstance())
    }

    /**
     * Unlike openFavourites(args), this pushes with FavouritesArgs.Load instead of clearing the
     * back stack.
     */
    override fun openFavourites() =
        pushScreen(FavouritesScreen.newInstance(FavouritesArgs.Load))

    override fun openHelp() {
        // Pushes the same AccountScreen that openAccount opens with a cleared back stack.
        pushScreen(AccountScreen.newInstance())
    }

    /**
     * Clears the screen types listed in ExternalDeepLinkScreenTypes.clearedTypes before showing
     * the screen, unlike openProductAvailabilityNotify.
     */
    override fun openProductAvailabilityNotifyScreen(args: ProductAvailabilityNotifyScreenArgs) =
        navigator.navigateAndClear(
            ProductAvailabilityNotifyScreen.newInstance(args),
            screenTypesToBeCleared = ExternalDeepLinkScreenTypes.clearedTypes,
        )

    override fun updateAddresses(updateAddresses: List<AddressModel>) {
        // Only the address list is supplied; the first argument is null.
        pushScreen(CheckoutNewAddressScreen.newInstance(CheckoutNewAddressScreenArgs(null, updateAddresses)))
    }

    override fun openOnboardingConsent(args: OnboardingConsentStepArgs) {
        navigateToScreen(OnboardingConsentStepScreen.newInstance(args))
    }

    override fun openFromPushNotification(jalreNoOffer: JalreNoOffer?) {
        // A null at any step (offer, resolved club offer, mapped screen) ends the call without
        // navigating.
        if (jalreNoOffer != null) {
            jalreNoOffer.resolveClubOffer()
                ?.offerToScreen()
                ?.let { pushScreen(it) }
        }
    }

    override fun setResult(result: NavigationResult?) {
        // Pops back to the newest cart entry, handing it the result when one is given.
        navigator.popBackTo(
            screen = CartScreen::class.java,
            navigationResult = result,
            onFailure = { openFirstScreen() },
        )
    }

    override fun openDeeplinkClearingBackStack(destination: CustomDestination) {
        // Same split as openDestination, but an internal screen is opened after clearing the types
        // in ExternalDeepLinkScreenTypes.clearedTypes.
        when (val resolved = deeplinkRouter.resolveDestination(destination)) {
            is InternalDestination ->
                deeplinkRouter.navigateAndClear(resolved.screen, ExternalDeepLinkScreenTypes.clearedTypes)
            is ExternalDestination -> deeplinkRouter.openIntent(resolved.intent)
        }
    }

    /**
     * Navigates to the route built from the screen with buildRoute, adding it on top of the
     * current back stack.
     */
    fun pushScreen(screen: Screen) =
        navController.navigate(screen.buildRoute())
}
