/*
 * Routes account-section destinations to screens, deeplinks or popups, and forwards the whole
 * AppNavigator and AppStoreNavigator contracts to injected navigators. routeAccountDestination
 * picks a handler by the destination's type and records an analytics event for some of them. For
 * screen-based destinations it then hands a Screen to dispatchScreen, which uses the
 * NavigationMode to choose between navigateTo and navigateReplacing on the ScreenNavigator. Only
 * the modes CityComponentType and CmsMenuListItem are handled; dispatchScreen and the deeplink
 * branch throw NoWhenBranchMatchedException for any other mode. The class keeps no mutable state
 * of its own, so call order matters only as far as the wrapped navigators require it.
 */
package app.navigation6

import android.content.Intent
import app.account.AboutUsAction
import app.account.AccountDeleteAction
import app.account.AccountLoyaltyCardAction
import app.account.AccountNotificationsAction
import app.account.AccountSettingsAction
import app.account.CartAction
import app.account.DeeplinkAction
import app.account.DiscountDetailsAction
import app.account.DiscountsAction
import app.account.HelpAndContactAction
import app.account.HelpMyAccountAction
import app.account.HomeAction
import app.account.MyDataAction
import app.account.SearchAction
import app.account.SerializableMarker
import app.account.TypedNode
import app.address.ClubOfferDestination
import app.address.CustomDestination
import app.address.Deeplink
import ads.AdvertiserRequest
import checkout2.CheckoutResponse
import checkout2.FormFailureType
import app.context.AppContextHolder
import app.context.NotificationsChecker
import errors.AppError
import app.jalreno.ClubState as JalreNoState
import app.navigation.AppStoreNavigator
import app.navigation.CheckoutApi
import app.navigation.Screen
import app.navigation.ScreenNavigator
import app.navigation.destination.AppNotificationSettingsIntentFactory
import app.navigation.destination.SupportEmailIntentFactory
import popup.PopupSource
import app.ui.util.trackDefaultEvent
import app.ui.util.trackDeeplinkEvent
import app.ui.util.trackDiscountsOpened
import app.ui.util.trackHelpAndContactOpened
import app.ui.util.trackMyDataOpened
import app.ui.util.trackNotificationsOpened
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.BravoLorScreenArgs
import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingAppearanceStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs
import com.valvotra.modivoapp.component.appnavigator.ProductListingArgs
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.account.loyalty.AccountLoyaltyCardArgs
import com.valvotra.modivoapp.feature.account.section.AccountMenuSectionArgs
import com.valvotra.thesign.resources.Label
import discount2.SelleVel
import feature.account.section.AccountMenuSectionScreen
import accountsettings.AccountSettingsScreen
import account.screens.AccountLoyaltyCardScreen
import mydata.MyDataScreen
import account.notifications.AccountNotificationPreferencesScreen
import account.delete.AccountDeleteScreen
import labels.stringLabel
import parcel.AppNavigator
import pl.jaltavik.eobuwieapp.R

/**
 * Combines three navigators. ScreenNavigator receives Screens built here and the support email
 * intent. AppStoreNavigator serves the store-locator, back-stack-root, release, reset and
 * app-store calls. AppNavigator serves every other override and the popup, discount and deeplink
 * routes.
 */
class CompositeNavigator(
    val navigator: ScreenNavigator,
    private val appNavigator: AppNavigator,
    private val appStoreNavigator: AppStoreNavigator,
    val notificationsSystemSettingsIntentFactory: AppNotificationSettingsIntentFactory,
    private val sendEmailIntentFactory: CheckoutApi,
    private val appInfoProvider: AppContextHolder,
    private val notificationsInfoProvider: NotificationsChecker,
) : AppNavigator,
    AppStoreNavigator {

    /**
     * Class destinations are matched with `is` and singleton destinations such as MyDataAction by
     * equality. Example: a DeeplinkAction with mode CmsMenuListItem is tracked, then opened
     * through openExternalDeeplink. The final else throws for any marker type not listed, so each
     * new destination type needs its own branch here.
     */
    @Suppress("LongMethod")
    fun routeAccountDestination(destination: SerializableMarker, mode: NavigationMode) {
        return when (destination) {
            is AboutUsAction -> openAccountMenuSection(destination, mode)
            is HelpAndContactAction -> {
                // Tracking runs before the screen is built, so the event is logged even if opening
                // the section later throws.
                trackHelpAndContactOpened()
                openAccountMenuSection(
                    destination,
                    mode
                )
            }
            is HelpMyAccountAction -> openAccountMenuSection(destination, mode)
            is DiscountsAction -> {
                trackDiscountsOpened()
                openAccountMenuSection(
                    destination,
                    mode
                )
            }
            is DeeplinkAction -> {
                // The deeplink is tracked before the mode is checked, so an unsupported mode still
                // records the event before throwing.
                trackDeeplinkEvent(destination.deeplink)
                // CityComponentType sends the link through openDeeplink and CmsMenuListItem
                // through openExternalDeeplink; both forward to appNavigator.
                when (mode) {
                    CityComponentType -> openDeeplink(
                        destination.deeplink
                    )
                    CmsMenuListItem -> openExternalDeeplink(
                        destination.deeplink
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is AccountLoyaltyCardAction -> {
                // The card number is nullable. A null value makes error() throw
                // IllegalStateException, so no screen opens and the exception reaches the caller.
                val args = destination.loyaltyCardNumber?.let { cardNumber ->
                    AccountLoyaltyCardArgs(cardNumber)
                } ?: error("Cannot open AccountLoyaltyCardScreen - loyalty card number is required")
                dispatchScreen(
                    AccountLoyaltyCardScreen.newInstance(args),
                    mode
                )
            }
            is DiscountDetailsAction -> {
                // A discount opened from a push needs enabled notifications, otherwise the popup is shown
                if (destination.discount.id == "discountPush" && !notificationsInfoProvider.notificationsEnabled()) {
                    // With notifications off, no discount screen is opened; only the popup is
                    // shown, with source OTHER.
                    appNavigator.openPopup(PopupSource.OTHER)
                } else {
                    // The replace flag is true only for CmsMenuListItem, matching dispatchScreen's
                    // replacing choice. Any other mode passes false here instead of throwing.
                    appNavigator.openSelleVel(
                        destination.discount,
                        mode == CmsMenuListItem
                    )
                }
            }
            // Singleton destinations are compared by equality, so a single shared instance reaches
            // this branch.
            MyDataAction -> {
                trackMyDataOpened()
                dispatchScreen(
                    MyDataScreen(),
                    mode
                )
            }
            AccountNotificationsAction -> {
                trackNotificationsOpened()
                dispatchScreen(
                    AccountNotificationPreferencesScreen(),
                    mode
                )
            }
            AccountDeleteAction -> dispatchScreen(
                AccountDeleteScreen(),
                mode
            )
            AccountSettingsAction -> {
                trackDefaultEvent()
                dispatchScreen(
                    AccountSettingsScreen(),
                    mode
                )
            }
            // These three are accepted but cause no navigation and no tracking. Listing them keeps
            // them out of the throwing else branch.
            HomeAction, SearchAction, CartAction -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds a support email addressed to the contact_email_address string resource and launches
     * it through navigator, not through the openIntent override that forwards to appNavigator.
     */
    fun sendContactEmail(supportSubject: Label, supportMessage: Label = Label.EMPTY, shouldShowTermApp: Boolean = false,) {
        val supportAddress = Label.stringLabel(R.string.contact_email_address)
        // The injected CheckoutApi is cast to SupportEmailIntentFactory. If the bound instance
        // does not implement that type, the cast throws ClassCastException before any intent
        // exists.
        val intent = (sendEmailIntentFactory as SupportEmailIntentFactory).createSupportEmailIntent(supportAddress, supportSubject, supportMessage, shouldShowTermApp)
        navigator.openIntent(intent)
    }

    /**
     * Wraps any TypedNode action in AccountMenuSectionArgs, so AboutUs, HelpAndContact,
     * HelpMyAccount and Discounts all open the same screen class and differ only by the action
     * passed in.
     */
    fun openAccountMenuSection(action: TypedNode<*>, mode: NavigationMode) {
        dispatchScreen(AccountMenuSectionScreen.newInstance(AccountMenuSectionArgs(action)), mode)
    }

    /**
     * Single point where the mode becomes a stack operation for Screen-based destinations.
     * Example: MyDataScreen with CityComponentType goes through navigateTo, and with
     * CmsMenuListItem through navigateReplacing.
     */
    fun dispatchScreen(screen: Screen, mode: NavigationMode) {
        val isOpenPush = mode == CityComponentType
        when {
            isOpenPush -> navigator.navigateTo(screen)
            mode == CmsMenuListItem -> navigator.navigateReplacing(screen)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * From here each override is a one-line delegation with no added logic, and results pass
     * through unchanged.
     */
    override fun openAddresses(addressType: FormFailureType, addresses: List<*>) = appNavigator.openAddresses(addressType, addresses)
    override fun openOrders() = appNavigator.openOrders()
    override fun updateAddresses(updateAddresses: List<*>) = appNavigator.updateAddresses(updateAddresses)
    override fun openWishlist() = appNavigator.openWishlist()
    override fun openProfile() = appNavigator.openProfile()
    override fun openProductListing(productListingArgs: ProductListingArgs.QueryArgs) = appNavigator.openProductListing(productListingArgs)
    /**
     * Goes to appStoreNavigator rather than appNavigator, like openBackStackRoot, release, reset
     * and openAppStore below.
     */
    override fun openStoreLocator() = appStoreNavigator.openStoreLocator()
    override fun openProductPage(productPageArgs: ProductPageArgs) = appNavigator.openProductPage(productPageArgs)
    override fun openUrl(url: String) = appNavigator.openUrl(url)
    override fun openDeeplink(deeplink: Deeplink) = appNavigator.openDeeplink(deeplink)
    override fun openPage(destination: CustomDestination?) = appNavigator.openPage(destination)
    override fun openSettings() = appNavigator.openSettings()
    override fun openNotifications() = appNavigator.openNotifications()
    override fun openHelp() = appNavigator.openHelp()
    override fun openProductAvailabilityNotify(args: ProductAvailabilityNotifyScreenArgs) = appNavigator.openProductAvailabilityNotify(args)
    override fun openLogin() = appNavigator.openLogin()
    override fun openRegister() = appNavigator.openRegister()
    override fun openPostLogin(fallbackDestination: PostLoginDestination) = appNavigator.openPostLogin(fallbackDestination)
    override fun returnResult(navigationResult: NavigationResult) = appNavigator.returnResult(navigationResult)
    override fun openStoreDetails(storeDetailsArgs: StoreDetailsArgs) = appNavigator.openStoreDetails(storeDetailsArgs)
    override fun openPopup(popupSource: PopupSource) = appNavigator.openPopup(popupSource)
    override fun showError(appError: AppError) = appNavigator.showError(appError)
    override fun openOnboardingWelcome(args: OnboardingWelcomeArgs) = appNavigator.openOnboardingWelcome(args)
    override fun openOnboardingAppearanceStep(args: OnboardingAppearanceStepArgs) = appNavigator.openOnboardingAppearanceStep(args)
    override fun openOnboardingConsent(args: OnboardingConsentStepArgs) = appNavigator.openOnboardingConsent(args)
    /**
     * Both chooser overrides take the same argument type but call different appNavigator methods,
     * so they must not be swapped.
     */
    override fun openLoginOrRegisterChooser(loginOrRegisterChooserArgs: LoginOrRegisterChooserArgs) =
        appNavigator.openLoginOrRegisterChooser(loginOrRegisterChooserArgs)

    override fun openLoginChooser(loginOrRegisterChooserArgs: LoginOrRegisterChooserArgs) = appNavigator.openLoginChooser(loginOrRegisterChooserArgs)
    override fun openSplashOnboarding(args: SplashOnboardingArgs) = appNavigator.openSplashOnboarding(args)
    override fun openFavourites(args: FavouritesArgs) = appNavigator.openFavourites(args)
    override fun openSearch() = appNavigator.openSearch()
    override fun openDestination(destination: CustomDestination) = appNavigator.openDestination(destination)
    override fun openAdvertiser(advertiserId: AdvertiserRequest) = appNavigator.openAdvertiser(advertiserId)
    /**
     * The replacing variant of openDestination; the choice of push versus replace is left to
     * appNavigator.
     */
    override fun openDestinationReplacing(destination: CustomDestination, ) = appNavigator.openDestinationReplacing(destination)
    override fun openExternalDeeplink(deeplink: Deeplink) = appNavigator.openExternalDeeplink(deeplink)
    override fun openHome() = appNavigator.openHome()
    override fun openCheckout(checkoutResponse: CheckoutResponse) = appNavigator.openCheckout(checkoutResponse)
    override fun openAccount() = appNavigator.openAccount()
    override fun openCart() = appNavigator.openCart()
    override fun startExternalIntent(intent: Intent) = appNavigator.startExternalIntent(intent)
    override fun openGenericScreen(state: JalreNoState?) = appNavigator.openGenericScreen(state)
    override fun openBravoLorOnboarding(args: BravoLorScreenArgs.Onboarding) = appNavigator.openBravoLorOnboarding(args)
    override fun openStartup() = appNavigator.openStartup()
    override fun openProductAvailabilityNotifyScreen(args: ProductAvailabilityNotifyScreenArgs) = appNavigator.openProductAvailabilityNotifyScreen(args)
    /**
     * Also reached from the DiscountDetailsAction branch, where the replace flag comes from the
     * navigation mode.
     */
    override fun openSelleVel(selleVel: SelleVel, replace: Boolean) = appNavigator.openSelleVel(selleVel, replace)
    override fun setResult(navigationResult: NavigationResult?) = appNavigator.setResult(navigationResult)
    override fun openBackStackRoot() = appStoreNavigator.openBackStackRoot()
    override fun clearBackStack() = appNavigator.clearBackStack()
    /**
     * Argument-free overload next to openFavourites(args); each forwards to the matching
     * appNavigator overload.
     */
    override fun openFavourites() = appNavigator.openFavourites()
    override fun close() = appNavigator.close()
    override fun navigateBack() = appNavigator.navigateBack()
    override fun navigateUp() = appNavigator.navigateUp()
    override fun openCustomDestination(customDestination: CustomDestination) = appNavigator.openCustomDestination(customDestination)
    /**
     * Intents passed here go to appNavigator, while sendContactEmail launches its intent through
     * navigator.
     */
    override fun openIntent(intent: Intent) = appNavigator.openIntent(intent)
    override fun openJalreNo(jalreNoState: JalreNoState) = appNavigator.openJalreNo(jalreNoState)
    override fun openOnboarding() = appNavigator.openOnboarding()
    override fun openScreen(navKey: Screen) = appNavigator.openScreen(navKey)
    override fun openClubOffer(destination: ClubOfferDestination) = appNavigator.openClubOffer(destination)
    override fun release() = appStoreNavigator.release()
    override fun reset() = appStoreNavigator.reset()
    override fun openAppStore() = appStoreNavigator.openAppStore()
}
