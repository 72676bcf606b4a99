package pl.valvotra.modivoapp

import appevents.AppEventStore
import appevents.AppEventStoreArgs
import navigation.NavigationConfig
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import pl.jaltavik.account.presentation.deleteaccount.DeleteAccountViewModel
import pl.jaltavik.categories.presentation.categories.CategoriesViewModel
import pl.jaltavik.categories.presentation.subcategories.manufacturers.SubManufacturersCategoriesViewModel
import pl.jaltavik.account.presentation.developersettings.DeveloperSettingsViewModel
import pl.jaltavik.account.presentation.preferences.PreferencesViewModel
import pl.jaltavik.account.presentation.shoppingdepartment.ShoppingDepartmentViewModel
import pl.jaltavik.account.presentation.webview.AccountWebViewViewModel
import pl.jaltavik.checkout.presentation.payment.klarna.KlarnaPaymentCategoriesViewModel
import pl.jaltavik.checkout.presentation.storepickupplaces.StorePickupPlacesViewModel
import pl.jaltavik.component.payment.googlePay.presentation.GooglePayPaymentViewModel
import pl.jaltavik.notificationsdiscount.presentation.invitation.NotificationsDiscountInvitationViewModel
import pl.jaltavik.notificationsdiscount.presentation.summary.NotificationsDiscountSummaryViewModel
import pl.jaltavik.onboarding.presentation.pushnotifications.PushNotificationsViewModel
import pl.jaltavik.productpage.presentation.productreviews.ProductReviewsViewModel
import pl.jaltavik.productreservation.presentation.summary.ProductReservationSummaryViewModel
import pl.jaltavik.sign.presentation.resetpassword.ResetPasswordViewModel
import provider.VariantProvider
import provider.VariantProviderArgs
import themeprovider.ThemeModeProvider
import usecase.GetCategoriesUseCase
import usecase.GetDeliveryLocaleUseCase
import usecase.GetIxleraPushAgreementUseCase
import usecase.GetKlarnaCategoryListUseCase
import usecase.GetManufacturersUseCase
import usecase.GetProductReviewsUseCase
import usecase.GetSelectedShoppingDepartmentUseCase
import usecase.GetStorePickupPlacesUseCase
import usecase.GetWebStoreUseCase
import usecase.IsNotificationsDiscountEnabledUseCase
import usecase.ResetPasswordUseCase
import usecase.SetIxleraPushAgreementUseCase
import usecase.SetNotificationDiscountSummaryDisplayedUseCase
import usecase.SetShoppingDepartmentUseCase
import usecase.StoreGooglePayPaymentAvailabilityUseCase

/**
 * What MainActivity gets from Koin.
 */
object MainActivityModule {
    @JvmField
    val module = module {
        single { MainNavigation() }
        single { ThemeModeProvider(ThemeModeProvider.Repository()) }
        factory { DeepLinkHandler(get()) }
        factory { ActivityEventsHandler() }
        factory { ActivityInitializer() }
        factory { NavigationConfig(get()) }
        factory { (args: VariantProviderArgs) -> VariantProvider(args) }
        single { (args: AppEventStoreArgs) -> AppEventStore(args) }
        // The pl screens' view models and the use cases they take (no module defines their repositories yet).
        factory { GetWebStoreUseCase(get()) }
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
        viewModel { AccountWebViewViewModel(get()) }
        viewModel { ShoppingDepartmentViewModel(get(), get()) }
        viewModel { NotificationsDiscountSummaryViewModel(get()) }
        viewModel { PushNotificationsViewModel(get(), get(), get()) }
        viewModel { PreferencesViewModel(get(), get(), get(), get()) }
        viewModel { NotificationsDiscountInvitationViewModel(get()) }
        viewModel { GooglePayPaymentViewModel(get()) }
        viewModel { DeleteAccountViewModel(get()) }
        viewModel { ProductReservationSummaryViewModel(get()) }
        viewModel { ResetPasswordViewModel(get(), get()) }
        viewModel { KlarnaPaymentCategoriesViewModel(get(), get()) }
        viewModel { CategoriesViewModel(get(), get()) }
        viewModel { SubManufacturersCategoriesViewModel(get(), get()) }
        viewModel { ProductReviewsViewModel(get(), get()) }
        viewModel { StorePickupPlacesViewModel(get(), get()) }
        viewModel { DeveloperSettingsViewModel(get(), get(), get()) }
    }
}
