/*
 * Declares the Koin definitions that MainActivity and its screens resolve. A single builds one
 * instance per Koin container and hands it to every lookup, a factory builds a new one per lookup,
 * and a viewModel is kept per ViewModelStore owner when a screen asks through Koin's view model
 * lookup. Each get() is answered by the definition whose type matches that constructor parameter,
 * so the order of definitions here has no effect. A type with no definition among the loaded
 * modules fails at the moment it is looked up, not at startup. Definitions whose lambda takes a
 * parameter need that value passed at lookup time.
 */
package pl.valvotra.modivoapp

import appevents.AppEventStore
import appevents.AppEventStoreArgs
import navigation.NavigationConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import pl.jaltavik.account.presentation.aboutapp.AboutAppViewModel
import usecase.GetAppVersionUseCase
import usecase.GetInstanceIdUseCase
import usecase.IsNewVersionAvailableOnGooglePlayUseCase
import org.koin.dsl.module
import pl.jaltavik.account.presentation.deleteaccount.DeleteAccountViewModel
import pl.jaltavik.categories.presentation.categories.CategoriesViewModel
import pl.jaltavik.categories.presentation.subcategories.manufacturers.SubManufacturersCategoriesViewModel
import pl.jaltavik.categories.presentation.subcategories.defaults.SubDefaultCategoriesViewModel
import usecase.GetSubCategoriesUseCase
import pl.jaltavik.account.presentation.developersettings.DeveloperSettingsViewModel
import pl.jaltavik.account.presentation.preferences.PreferencesViewModel
import pl.jaltavik.account.presentation.shoppingdepartment.ShoppingDepartmentViewModel
import pl.jaltavik.account.presentation.trackorder.TrackOrderViewModel
import pl.jaltavik.address.presentation.addresses.AddressesViewModel
import pl.jaltavik.address.presentation.chooseaddress.ChooseAddressViewModel
import pl.jaltavik.address.presentation.defaultaddresses.DefaultAddressesViewModel
import pl.jaltavik.address.presentation.createaddress.CreateAddressViewModel
import pl.jaltavik.address.presentation.updateaddress.UpdateAddressViewModel
import usecase.CreateAddressUseCase
import usecase.GetCountriesUseCase
import usecase.GetUserNameUseCase
import usecase.IsFirstAddressesUseCase
import pl.jaltavik.account.presentation.yourprofile.YourProfileViewModel
import pl.jaltavik.account.presentation.ordersandreturns.OrdersAndReturnsViewModel
import pl.jaltavik.apprating.presentation.RateOurAppViewModel
import pl.jaltavik.esizeme.presentation.scanpreview.EsizemeScanPreviewViewModel
import pl.jaltavik.esizeme.presentation.storelist.StoreListViewModel
import pl.jaltavik.esizeme.presentation.ScanReloadViewModel
import pl.jaltavik.esizeme.presentation.profile.EsizemeProfileViewModel
import pl.jaltavik.esizeme.presentation.addscan.AddScanViewModel
import usecase.SendVerificationCodeUseCase
import usecase.GetPhoneNumberScansUseCase
import usecase.AssignScansToUserUseCase
import usecase.GetUserEsizemeScansUseCase
import usecase.GetDefaultScanIdUseCase
import usecase.SetDefaultScanIdUseCase
import usecase.UnassignScansFromUserUseCase
import pl.jaltavik.menu.presentation.MenuViewModel
import pl.jaltavik.account.presentation.webview.AccountWebViewViewModel
import pl.jaltavik.account.presentation.authwebview.AccountAuthWebViewViewModel
import pl.jaltavik.account.presentation.orders.OrdersViewModel
import usecase.GetOrdersUseCase
import usecase.IsOrderHistoryBannerEnabledUseCase
import usecase.GetPwaUrlDataUseCase
import usecase.GetWebViewAuthDataUseCase
import usecase.RefreshTokenForWebViewUseCase
import pl.jaltavik.checkout.presentation.payment.klarna.KlarnaPaymentCategoriesViewModel
import pl.jaltavik.checkout.presentation.searchparcellockers.SearchParcelLockerViewModel
import pl.jaltavik.checkout.presentation.storepickupplaces.StorePickupPlacesViewModel
import pl.jaltavik.component.payment.googlePay.presentation.GooglePayPaymentViewModel
import pl.jaltavik.component.payment.googlePay.presentation.payu.HandleResultViewModel
import pl.jaltavik.notificationsdiscount.presentation.invitation.NotificationsDiscountInvitationViewModel
import pl.jaltavik.notificationsdiscount.presentation.summary.NotificationsDiscountSummaryViewModel
import pl.jaltavik.onboarding.presentation.pushnotifications.PushNotificationsViewModel
import pl.jaltavik.onboarding.presentation.shoppingdepartment.ShoppingDepartmentViewModel as OnboardingShoppingDepartmentViewModel
import pl.jaltavik.productpage.presentation.productreviews.ProductReviewsViewModel
import pl.jaltavik.productreservation.presentation.summary.ProductReservationSummaryViewModel
import pl.jaltavik.component.reservation.size.picker.presentation.viewmodel.ProductReservationChooseSizeViewModel
import pl.jaltavik.sign.presentation.resetpassword.ResetPasswordViewModel
import pl.jaltavik.privacysettings.presentation.agreements.PrivacySettingsAgreementsViewModel
import pl.jaltavik.privacysettings.presentation.privacysettingsaccount.PrivacySettingsAccountViewModel
import pl.jaltavik.privacysettings.presentation.onboarding.PrivacySettingsOnboardingViewModel
import usecase.GetWebStoreUrlUseCase
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import pl.jaltavik.data.update.AppUpdateManager
import pl.jaltavik.data.update.AppUpdateManagerImpl
import pl.jaltavik.splash.presentation.SplashViewModel
import usecase.IncrementUserSessionUseCase
import usecase.SplashScreenDisplayStartPerformanceMeasureUseCase
import usecase.SplashScreenDisplayStopPerformanceMeasureUseCase
import provider.VariantProvider
import provider.VariantProviderArgs
import themeprovider.ThemeModeProvider
import usecase.ChangePasswordUseCase
import usecase.DeleteAddressUseCase
import usecase.GetAddressesUseCase
import usecase.GetCartProductsCountUseCase
import usecase.GetCategoriesUseCase
import usecase.GetDeliveryLocaleUseCase
import usecase.GetFavoritesCountUseCase
import usecase.GetIncompleteAddressesUseCase
import usecase.GetIxleraPushAgreementUseCase
import usecase.GetKlarnaCategoryListUseCase
import usecase.GetManufacturersUseCase
import usecase.GetProductReviewsUseCase
import usecase.GetScanPreviewHtmlContentUseCase
import usecase.GetSelectedShoppingDepartmentUseCase
import usecase.GetStorePickupPlacesUseCase
import usecase.GetWebStoreUseCase
import usecase.IsNotificationsDiscountEnabledUseCase
import usecase.LoadCartProductsCountUseCase
import usecase.LoadFavoritesUseCase
import usecase.ResetPasswordUseCase
import usecase.SearchParcelLockerUseCase
import usecase.SetDefaultBillingAddressUseCase
import usecase.SetDefaultShippingAddressUseCase
import usecase.SetIxleraPushAgreementUseCase
import usecase.SetNotificationDiscountSummaryDisplayedUseCase
import usecase.SetShoppingDepartmentUseCase
import usecase.StoreGooglePayPaymentAvailabilityUseCase
import usecase.GooglePayPaymentStorePaymentStateUseCase
import usecase.UpdateAddressUseCase

/**
 * What MainActivity gets from Koin.
 */
object MainActivityModule {
    /**
     * Exposes module as a static field of MainActivityModule, so Java code reads
     * MainActivityModule.module with no INSTANCE or getter.
     */
    @JvmField
    val module = module {
        // There is one navigation holder for the whole container. DeepLinkHandler below receives
        // this same instance, so it sees whatever nav controller has been put in this holder's
        // controllerHolder.
        single { MainNavigation() }
        // Kept as a single, so every lookup shares one theme mode provider and its repository,
        // built once on the first lookup.
        single { ThemeModeProvider(ThemeModeProvider.Repository(get())) }
        // Each lookup gets a new handler, but each one wraps the single MainNavigation above, so
        // handlers hold no navigation state of their own.
        factory { DeepLinkHandler(get()) }
        // The activity is passed in at lookup, as parametersOf(activity). A lookup without it
        // cannot build the handler, and each lookup gets a new handler bound to the activity it
        // was given.
        factory { (activity: MainActivity) -> ActivityEventsHandler(activity) }
        factory { ActivityInitializer() }
        factory { NavigationConfig(get()) }
        // Each lookup gets a new VariantProvider, built from whatever VariantProviderArgs that
        // lookup passes.
        factory { (args: VariantProviderArgs) -> VariantProvider(args) }
        // This is a single with a parameter: the args of the first lookup build the one
        // AppEventStore, and args passed to later lookups are not used.
        single { (args: AppEventStoreArgs) -> AppEventStore(args) }
        // The pl screens' view models and the use cases they take (no module defines their repositories yet).
        factory { GetWebStoreUseCase(get(), get()) }
        // Use cases are factories, so each view model that takes one gets a fresh instance, and
        // nothing is shared between screens through them.
        factory { GetDeliveryLocaleUseCase(get()) }
        factory { SetShoppingDepartmentUseCase(get()) }
        factory { GetSelectedShoppingDepartmentUseCase(get()) }
        factory { SetIxleraPushAgreementUseCase(get()) }
        factory { GetIxleraPushAgreementUseCase(get()) }
        factory { IsNotificationsDiscountEnabledUseCase(get()) }
        factory { SetNotificationDiscountSummaryDisplayedUseCase(get()) }
        factory { ResetPasswordUseCase(get()) }
        factory { GetKlarnaCategoryListUseCase(get()) }
        factory { GetCategoriesUseCase(get()) }
        factory { GetManufacturersUseCase(get()) }
        factory { GetProductReviewsUseCase(get()) }
        factory { StoreGooglePayPaymentAvailabilityUseCase(get()) }
        factory { GetStorePickupPlacesUseCase(get()) }
        // A viewModel definition builds a new instance per call. A screen asking through Koin's
        // view model lookup gets one kept in its ViewModelStore, so it survives configuration
        // changes and is cleared with its owner.
        viewModel { AccountWebViewViewModel(get()) }
        viewModel { ShoppingDepartmentViewModel(get(), get()) }
        // The onboarding class shares its simple name with the account ShoppingDepartmentViewModel
        // above, hence the import alias. They are different types, so each definition is looked up
        // on its own.
        viewModel { OnboardingShoppingDepartmentViewModel(get(), get(), get(), get()) }
        viewModel { NotificationsDiscountSummaryViewModel(get()) }
        viewModel { PushNotificationsViewModel(get(), get(), get()) }
        viewModel { PreferencesViewModel(get(), get(), get(), get()) }
        viewModel { NotificationsDiscountInvitationViewModel(get()) }
        viewModel { GooglePayPaymentViewModel(get()) }
        viewModel { DeleteAccountViewModel(get()) }
        viewModel { ProductReservationSummaryViewModel(get()) }
        // Built with no arguments, so it draws nothing from Koin.
        viewModel { ProductReservationChooseSizeViewModel() }
        viewModel { ResetPasswordViewModel(get(), get()) }
        viewModel { KlarnaPaymentCategoriesViewModel(get(), get()) }
        viewModel { CategoriesViewModel(get(), get()) }
        viewModel { SubManufacturersCategoriesViewModel(get(), get()) }
        // This factory sits among the view models, but definition order in a Koin module has no
        // effect, so view models defined before it can still receive it.
        factory { GetSubCategoriesUseCase(get()) }
        viewModel { SubDefaultCategoriesViewModel(get(), get()) }
        viewModel { ProductReviewsViewModel(get(), get()) }
        viewModel { StorePickupPlacesViewModel(get(), get()) }
        // Its three arguments are each resolved by parameter type when the view model is first
        // built, not when this module loads.
        viewModel { DeveloperSettingsViewModel(get(), get(), get()) }
        // pl account and address screens (their address repository: no data module defines it yet).
        factory { GetAddressesUseCase(get()) }
        factory { GetIncompleteAddressesUseCase(get()) }
        factory { UpdateAddressUseCase(get()) }
        factory { DeleteAddressUseCase(get()) }
        // The default shipping and default billing address use cases are separate types, so get()
        // never hands one where the other is asked for.
        factory { SetDefaultShippingAddressUseCase(get()) }
        factory { SetDefaultBillingAddressUseCase(get()) }
        viewModel { TrackOrderViewModel(get(), get()) }
        viewModel { AddressesViewModel(get(), get(), get(), get()) }
        viewModel { DefaultAddressesViewModel(get(), get(), get()) }
        viewModel { ChooseAddressViewModel(get(), get(), get()) }
        factory { GetCountriesUseCase(get()) }
        factory { GetUserNameUseCase(get()) }
        factory { IsFirstAddressesUseCase(get()) }
        factory { CreateAddressUseCase(get()) }
        // There are five get() calls, one per constructor parameter. Adding a parameter to
        // CreateAddressViewModel needs another get() here and a definition for its type.
        viewModel { CreateAddressViewModel(get(), get(), get(), get(), get()) }
        viewModel { UpdateAddressViewModel(get(), get(), get(), get(), get(), get(), get()) }
        // Has no constructor dependencies, so it resolves without any repository.
        factory { ChangePasswordUseCase() }
        viewModel { YourProfileViewModel(get(), get()) }
        // The pl menu's badges (favourites and cart: no data module defines their repositories yet).
        factory { GetFavoritesCountUseCase(get()) }
        factory { LoadFavoritesUseCase(get()) }
        factory { GetCartProductsCountUseCase(get()) }
        factory { LoadCartProductsCountUseCase(get()) }
        // Takes four arguments, as many as the badge use cases defined just above.
        viewModel { MenuViewModel(get(), get(), get(), get()) }
        viewModel { OrdersAndReturnsViewModel(get()) }
        viewModel { RateOurAppViewModel(get()) }
        factory { GetScanPreviewHtmlContentUseCase() }
        viewModel { EsizemeScanPreviewViewModel(get()) }
        viewModel { StoreListViewModel(get()) }
        // This is a single, not a viewModel definition, because ScanReloadViewModel is a plain
        // class and every screen must reach the same instance. That way notifyChanged runs the
        // reloads all screens registered. A factory would give each screen its own callbacks map,
        // and a change would reload only the screen that reported it. Registered callbacks stay in
        // the map for as long as the container lives, unless a later registration under the same
        // source replaces them.
        single { ScanReloadViewModel() }
        factory { GetUserEsizemeScansUseCase(get()) }
        factory { GetDefaultScanIdUseCase(get()) }
        factory { SetDefaultScanIdUseCase(get()) }
        factory { UnassignScansFromUserUseCase(get()) }
        viewModel { EsizemeProfileViewModel(get(), get(), get(), get(), get()) }
        factory { SendVerificationCodeUseCase(get()) }
        factory { GetPhoneNumberScansUseCase(get()) }
        factory { AssignScansToUserUseCase(get()) }
        viewModel { AddScanViewModel(get(), get(), get()) }
        factory { SearchParcelLockerUseCase() }
        viewModel { SearchParcelLockerViewModel(get(), get()) }
        factory { GooglePayPaymentStorePaymentStateUseCase() }
        viewModel { HandleResultViewModel(get()) }
        // The pl account's signed-in web pages (returns): their repositories come from DataStoreModule.
        factory { GetPwaUrlDataUseCase(get()) }
        factory { GetWebViewAuthDataUseCase(get()) }
        factory { RefreshTokenForWebViewUseCase(get()) }
        viewModel { AccountAuthWebViewViewModel(get(), get(), get(), get()) }
        // The pl account's order list (the orders repository from DataStoreModule) and its history banner flag.
        factory { GetOrdersUseCase(get()) }
        factory { IsOrderHistoryBannerEnabledUseCase(get()) }
        viewModel { OrdersViewModel(get(), get()) }
        // The pl account's about-app page: the instance id (DataStoreModule) and Google Play's update check.
        single { AppUpdateManagerFactory.create(androidContext()) }
        factory { GetAppVersionUseCase() }
        factory { GetInstanceIdUseCase(get()) }
        // get() is answered by type. The Play core AppUpdateManager single above and the app's own
        // pl.jaltavik.data.update.AppUpdateManager in the splash group are different types, so a
        // parameter of either type receives only its own instance.
        factory { IsNewVersionAvailableOnGooglePlayUseCase(get()) }
        viewModel { AboutAppViewModel(get(), get(), get(), get()) }
        // The pl privacy settings (account, onboarding): each screen's view model takes its own shared agreements view model.
        viewModel { PrivacySettingsAgreementsViewModel() }
        // Here get() runs the viewModel definition above as a plain call, outside any
        // ViewModelStore. This screen's view model therefore receives its own new agreements view
        // model, and Android does not clear that one, so clearing it falls to the holder.
        viewModel { PrivacySettingsAccountViewModel(get()) }
        factory { GetWebStoreUrlUseCase(get()) }
        // Takes a fresh agreements view model the same way, so the onboarding and account screens
        // do not share one.
        viewModel { PrivacySettingsOnboardingViewModel(get(), get(), get()) }
        // The pl splash screen: the app's update check, Remote Config and deep link handler, its session and display measure use cases.
        single<AppUpdateManager> { AppUpdateManagerImpl() }
        // Firebase.remoteConfig returns the default Firebase app's Remote Config, so Firebase must
        // be initialized before the first lookup. The single then keeps that one reference.
        single { Firebase.remoteConfig }
        factory { IncrementUserSessionUseCase(get()) }
        // The start and stop measures are two factories, so each lookup gets its own instance of
        // each.
        factory { SplashScreenDisplayStartPerformanceMeasureUseCase() }
        factory { SplashScreenDisplayStopPerformanceMeasureUseCase() }
        // Its six arguments are resolved by type when the splash screen first asks for its view
        // model.
        viewModel { SplashViewModel(get(), get(), get(), get(), get(), get()) }
    }
}
