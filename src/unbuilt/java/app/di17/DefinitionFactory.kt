/*
 * Builds one dependency per integer kind code by asking the Koin scope for each constructor
 * argument and passing the results straight to a constructor. The ParametersHolder is never read,
 * so every input, including screen argument objects such as StoreDetailsArgs, must already be
 * resolvable from the scope. Several branches produce types that other branches consume:
 * OnboardingRepository feeds the onboarding step view models, the app stats storage feeds the
 * stats use cases, and CheckoutRepository feeds the checkout view models. Koin itself decides
 * whether each result is kept as a shared instance or rebuilt on every request.
 */
package app.di17

import addresses.AddressFormMapper
import addresses.AddressFormatter
import addresses.PostalCodeFormatter
import analytics.tracking.AnalyticsTracker
import android.content.Context
import appearance.AppearanceSettings
import appstats.AppStatsRepository
import appstats.AppStatsStorage
import appstatsusecase.AppStatsEvaluator
import appstatsusecase.AppStatsTracker
import app.network.GetOrInitAppStatsUseCase
import app.network.UpdateAppStatsUseCase
import cartactions.AddToCartHandler
import checkout.CheckoutRepository
import checkoutaddress.WelreVoListViewModel
import checkoutflow.CheckoutFlowController
import app.checkoutaddress.CheckoutNewAddressViewModel
import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingAppearanceStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingCategoryStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingConsentStepArgs
import com.valvotra.modivoapp.component.appnavigator.OnboardingWelcomeArgs
import com.valvotra.modivoapp.component.appnavigator.StoreDetailsArgs
import com.valvotra.modivoapp.feature.checkout.common.WelreVoListScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.CheckoutNewAddressScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.InstorePointsScreenArgs
import com.valvotra.modivoapp.feature.notifications.EnableNotificationsArgs
import com.valvotra.modivoapp.feature.onboarding.loginStep.OnboardingLoginStepArgs
import coroutines.DispatcherProvider
import favourites.FavouritesRepository
import app.favourites2.FavouritesViewModel
import formatting.PriceFormatter
import checkout.instorepoints.InstorePointsViewModel
import json.JsonSerializer
import location.LocationProvider
import market2.MarketSelectionViewModel
import network.ApiClient
import network.ApiErrorMapper
import network.ApiRequestFactory
import network.ApiResponseParser
import onboarding.OnboardingRepository
import app.onboarding3.OnboardingAppearanceStepViewModel
import onboardingcategory.OnboardingCategoryStepViewModel
import onboardingconsent.OnboardingConsentStepViewModel
import onboardinghost.OnboardingHostViewModel
import app.onboarding.login.OnboardingLoginStepViewModel
import onboardingsteps.OnboardingStepsProvider
import onboardingwelcome.OnboardingWelcomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pickup.PickupPointsRepository
import platform.SystemNotificationManager
import preferences.CheckoutPreferences
import preferences.ConsentPreferences
import preferences.MarketPreferences
import preferences.PreferencesStore
import product.ProductMapper
import product.ProductTracker
import pushdata.NotificationPromptRepository
import pushdata.NotificationSettingsRepository
import pushdomain.AreNotificationsEnabledUseCase
import pushdomain.NotificationPromptConfig
import pushdomain.SetNotificationsEnabledUseCase
import pushdomain.ShouldShowNotificationPromptUseCase
import resources.StringProvider
import parcel.AppNavigator
import shared.CategoryProvider
import storage.ConfigStore
import storedetails.StoreDetailsViewModel
import stores.StoreRepository
import time.ClockProvider
import tracking.TrackingService
import validation.AddressValidator
import wishlist.WishlistSync

/**
 * Koin definition body shared by several `single` and `viewModel` declarations;
 * [kind] selects which dependency is built.
 */
class DefinitionFactory(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each scope.get call resolves its type immediately, in argument order. The first type with no
     * definition makes Koin throw, and no object is built for this call.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Any kind code not matched below, whether negative or above 28, falls through to the last
        // branch and yields an InstorePointsViewModel rather than an error.
        return when (kind) {
            // The checker built here is the one that kind 1 requests from the scope when it builds
            // its view model.
            0 -> NotificationsPermissionChecker(scope.get<SystemNotificationManager>())
            // This branch needs the most collaborators from different areas: navigation,
            // analytics, both notification use cases from kinds 21 and 22, and the app stats types
            // from kinds 15 and 17.
            1 -> EnableNotificationsViewModel(
                scope.get<EnableNotificationsArgs>(),
                scope.get<NotificationsSettingsNavigator>(),
                scope.get<AnalyticsTracker>(),
                scope.get<SetNotificationsEnabledUseCase>(),
                scope.get<AreNotificationsEnabledUseCase>(),
                scope.get<NotificationsPermissionChecker>(),
                scope.get<GetOrInitAppStatsUseCase>(),
                scope.get<AppStatsRepository>()
            )
            // Kinds 4 to 8 request this repository, so those step view models depend on ApiClient
            // and DispatcherProvider through it.
            2 -> OnboardingRepository(scope.get<ApiClient>(), scope.get<DispatcherProvider>())
            // The only onboarding view model here that takes no step-specific Args object.
            3 -> OnboardingHostViewModel(scope.get<OnboardingStepsProvider>(), scope.get<DispatcherProvider>())
            // Consent and category steps both read ConsentPreferences as well as the shared
            // OnboardingRepository.
            4 -> OnboardingConsentStepViewModel(
                scope.get<AppNavigator>(),
                scope.get<OnboardingConsentStepArgs>(),
                scope.get<ConsentPreferences>(),
                scope.get<OnboardingRepository>()
            )
            // Appearance and welcome steps both take AppearanceSettings, so they see the same
            // appearance source if it is a single definition.
            5 -> OnboardingAppearanceStepViewModel(
                scope.get<OnboardingAppearanceStepArgs>(),
                scope.get<OnboardingRepository>(),
                scope.get<AppearanceSettings>(),
                scope.get<AppNavigator>()
            )
            6 -> OnboardingCategoryStepViewModel(
                scope.get<OnboardingCategoryStepArgs>(),
                scope.get<CategoryProvider>(),
                scope.get<ConsentPreferences>(),
                scope.get<OnboardingRepository>(),
                scope.get<AppNavigator>()
            )
            // The login step needs no preferences, only navigation, its Args and the repository.
            7 -> OnboardingLoginStepViewModel(
                scope.get<AppNavigator>(),
                scope.get<OnboardingLoginStepArgs>(),
                scope.get<OnboardingRepository>()
            )
            8 -> OnboardingWelcomeViewModel(
                scope.get<OnboardingWelcomeArgs>(),
                scope.get<OnboardingRepository>(),
                scope.get<AppearanceSettings>()
            )
            // Built the same way as OnboardingRepository and FavouritesRepository, from ApiClient
            // and a DispatcherProvider.
            9 -> StoreRepository(scope.get<ApiClient>(), scope.get<DispatcherProvider>())
            // Takes StoreRepository from kind 9 plus a LocationProvider.
            10 -> StoreDetailsViewModel(
                scope.get<StoreDetailsArgs>(),
                scope.get<StoreRepository>(),
                scope.get<LocationProvider>()
            )
            11 -> FavouritesRepository(scope.get<ApiClient>(), scope.get<DispatcherProvider>())
            // PriceFormatter is requested twice, so both constructor slots receive whatever the
            // scope returns for that one type. This also pulls in the prompt use case from kind
            // 20, so building favourites depends on the notification prompt chain.
            12 -> FavouritesViewModel(
                scope.get<FavouritesArgs>(),
                scope.get<FavouritesRepository>(),
                scope.get<ProductMapper>(),
                scope.get<WishlistSync>(),
                scope.get<ProductTracker>(),
                scope.get<ClockProvider>(),
                scope.get<ShouldShowNotificationPromptUseCase>(),
                scope.get<TrackingService>(),
                scope.get<PriceFormatter>(),
                scope.get<PriceFormatter>(),
                scope.get<AddToCartHandler>()
            )
            // Stats chain: ConfigStore feeds AppStatsStorage, which both use cases in kinds 14 and
            // 15 wrap. For example, a kind 16 request asks for GetOrInitAppStatsUseCase, which is
            // built from AppStatsStorage and therefore from ConfigStore. A missing ConfigStore
            // makes that kind 16 request fail as well.
            13 -> AppStatsStorage(scope.get<ConfigStore>())
            14 -> UpdateAppStatsUseCase(scope.get<AppStatsStorage>())
            15 -> GetOrInitAppStatsUseCase(scope.get<AppStatsStorage>())
            16 -> AppStatsEvaluator(scope.get<GetOrInitAppStatsUseCase>(), scope.get<AppStatsRepository>())
            // Unlike AppStatsStorage, this repository reads from PreferencesStore rather than
            // ConfigStore.
            17 -> AppStatsRepository(scope.get<PreferencesStore>())
            // Combines the stats repository with analytics, the same pair of inputs that kind 16
            // uses apart from the tracker.
            18 -> AppStatsTracker(scope.get<AppStatsRepository>(), scope.get<AnalyticsTracker>())
            19 -> MarketSelectionViewModel(
                scope.get<DispatcherProvider>(),
                scope.get<MarketPreferences>(),
                scope.get<AppNavigator>()
            )
            // Depends on NotificationPromptConfig, which kind 23 builds with no arguments.
            20 -> ShouldShowNotificationPromptUseCase(
                scope.get<AnalyticsTracker>(),
                scope.get<NotificationPromptRepository>(),
                scope.get<NotificationPromptConfig>()
            )
            21 -> AreNotificationsEnabledUseCase(scope.get<NotificationSettingsRepository>())
            // Shares NotificationSettingsRepository with kind 21 and NotificationPromptConfig with
            // kind 20.
            22 -> SetNotificationsEnabledUseCase(
                scope.get<NotificationSettingsRepository>(),
                scope.get<NotificationPromptConfig>()
            )
            // The only definition here that requests nothing from the scope, so it can always be
            // built.
            23 -> NotificationPromptConfig()
            // Kinds 27, 28 and the fallback branch all request this repository, so they need the
            // network stack's error mapper, request factory, response parser and JsonSerializer.
            24 -> CheckoutRepository(
                scope.get<ApiClient>(),
                scope.get<DispatcherProvider>(),
                scope.get<ApiErrorMapper>(),
                scope.get<ApiRequestFactory>(),
                scope.get<ApiResponseParser>(),
                scope.get<JsonSerializer>()
            )
            // Requires an Android Context in the scope; without one, this branch throws when
            // resolved.
            25 -> StringProvider(scope.get<Context>())
            26 -> CheckoutFlowController(
                scope.get<CheckoutPreferences>(),
                scope.get<AnalyticsTracker>(),
                scope.get<AppNavigator>()
            )
            // Address validation, form mapping and postal code formatting are injected separately
            // rather than obtained through CheckoutRepository.
            27 -> CheckoutNewAddressViewModel(
                scope.get<CheckoutNewAddressScreenArgs>(),
                scope.get<CheckoutRepository>(),
                scope.get<AddressValidator>(),
                scope.get<AddressFormMapper>(),
                scope.get<PostalCodeFormatter>()
            )
            // Like the fallback pickup-points branch below it, this view model combines its Args
            // with CheckoutRepository and one extra collaborator.
            28 -> WelreVoListViewModel(
                scope.get<WelreVoListScreenArgs>(),
                scope.get<CheckoutRepository>(),
                scope.get<AddressFormatter>()
            )
            else -> InstorePointsViewModel(
                scope.get<InstorePointsScreenArgs>(),
                scope.get<CheckoutRepository>(),
                scope.get<PickupPointsRepository>()
            )
        }
    }
}
