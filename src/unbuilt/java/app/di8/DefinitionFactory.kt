/*
 * Builds the object for one Koin definition. The id passed to the constructor picks a branch of
 * invoke, and that branch constructs one class, fetching each constructor argument from the Koin
 * scope by its class with no qualifier and no parameters. Branches depend on one another only
 * through these lookups by type, so id 3 needs the types that ids 1 and 2 build, and the order of
 * the branches has no effect. Any id outside 0 to 28 builds a SelectedMarketRepositoryHolder. If a
 * looked-up type has no definition, Koin's get fails and the branch produces nothing.
 */
package app.di8

import app.action.AggregatedFilterViewModel
import app.address.DeeplinkParser
import app.analytics2.CyraVanEventService
import app.auth2.IxleraSimpleAuthUseCase
import app.auth2.UserSessionRefresher
import app.categoriesfilter.CategoriesFilterViewModel
import app.checkout.CheckoutTrackingRepository
import app.cms.service.CmsService
import app.cms.CmsPageRepository
import app.cmspage.CmsPageProvider
import app.config.ApplicationConfig
import app.config4.AppConfigUpdater
import app.context.AppContextHolder
import app.context.AppearanceModeHolder
import app.context.NotificationsChecker
import app.colorfilter.ColorFilterViewModel
import app.cookie.consent.GetCookieConsentValidityStatusUseCase
import app.data.repository.AppearanceModePreference
import app.data.repository.NotificationsAvailablePreference
import app.data.repository.SessionTokensCache
import app.data.repository.SettingsCache
import app.data.repository.ShownAnimationsRepository
import app.deeplink4.DeepLinkResolver
import app.di.modules.AddressFormField
import app.events2.AppMarketHolder
import app.filter.range.RangeFilterViewModel
import app.filters2.FiltersViewModel
import app.cyravan.CyraVanConfigurator
import app.cyravan.RetailConfiguratorHolder
import app.listing2.ProductListingViewModel
import app.markets.DefaultClientCategoryRepository
import app.markets.SelectedMarketRepository
import app.market.selection.GetSelectedMarketUseCase
import app.market.selection.RefreshSelectedMarketUseCase
import app.market.selection.SelectedMarketRepositoryHolder
import app.misc.EmptyMarker
import app.model.OneLinkUrlMatcher
import app.listing.ListingUseCase
import app.di22.ModuleNavigator
import app.navigation.ActivityNavigator
import app.navigation.AppStoreNavigator
import app.navigation.ScreenNavigator
import app.navigation.destination.AppNavigator
import app.navigation.destination.AppNotificationSettingsIntentFactory
import app.navigation.destination.DeeplinkDestinationResolver
import app.navigation.destination.JalreNoStateProvider
import app.navigation.destination.ProtocolNegotiator
import app.navigation5.ProductNavigator
import app.network.GetOrInitAppStatsUseCase
import app.network.UpdateAppStatsHolder
import app.network.UpdateAppStatsUseCase
import app.onboarding2.SplashOnboardingHost
import app.productlisting2.ProductListingDataSource
import app.productlisting2.ProductListingUseCase
import app.productlisting.multiselect.DradaVanViewModel
import appearance.AppAppearanceModeProvider
import providers.AppInstanceIdProvider
import providers.AppMarketProvider
import app.report.ReportController
import app.startup.AppInfoHolder
import app.startup.DeeplinkRouter
import app.ixlera.GetIxleraUUIDUseCase
import app.ixlera.ImageLoaderConfig
import app.syneriseuuid.IxleraUuidSource
import app.splash.SplashViewModel
import talrolin.AdViewReporter
import bff.BffHeaders
import coroutine.flow.FeatureFlags
import coroutine.flow.SoftUpdateUseCase
import club.lanvotro.ClubStateLoader
import screenstate.CurrentScreenState
import com.valvotra.modivoapp.component.appnavigator.ProductListingArgs
import com.valvotra.modivoapp.component.appnavigator.SplashOnboardingArgs
import com.valvotra.modivoapp.feature.productlisting.colorFilter.ColorFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.AggregatedFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.CategoriesFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.FiltersScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.DradaVanScreenArgs
import com.valvotra.modivoapp.feature.productlisting.common.RangeScreenFilterArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.valvotra.modivoapp.sdk.firebase.ValvotraFirebaseMessagingService

/**
 * Koin definition bodies (singles and view models), selected by [id].
 */
internal class DefinitionFactory(private val id: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Each call matches id again and builds a new object. Named arguments are evaluated in the
     * order written, so the first type that cannot be resolved stops the branch before later
     * lookups run. For example, id 28 resolves CmsPageRepository, which id 27 can build from
     * CmsService, and only then constructs CmsPageProvider.
     */
    override operator fun invoke(scope: Scope, it: ParametersHolder): Any = when (id) {
        // applicationStatsRepository is resolved as SettingsCache, the same type that id 24 passes
        // as sessionTokensCache.
        0 -> UpdateAppStatsUseCase(
            getOrInitAppStatsUseCase = scope.get(GetOrInitAppStatsUseCase::class, null, null),
            applicationStatsRepository = scope.get(SettingsCache::class, null, null)
        )
        // appNavigator is filled with ApplicationConfig, not with the AppNavigator that id 18
        // builds. The ProductNavigator built here is the navigator that ids 3 through 8 request.
        1 -> ProductNavigator(
            activityNavigator = scope.get(ActivityNavigator::class, null, null),
            appNavigator = scope.get(ApplicationConfig::class, null, null)
        )
        // Its result is the value id 3 receives as currentScreenState.
        2 -> CurrentScreenState(protocolNegotiator = scope.get(ProtocolNegotiator::class, null, null))
        // Screen arguments are looked up in the scope as ProductListingArgs, so that type must be
        // resolvable there. selectedMarketRepositoryHolder is the type that the fallback branch
        // builds.
        3 -> ProductListingViewModel(
            args = scope.get(ProductListingArgs::class, null, null),
            navigator = scope.get(ProductNavigator::class, null, null),
            productListingUseCase = scope.get(ProductListingUseCase::class, null, null),
            checkoutTrackingRepository = scope.get(CheckoutTrackingRepository::class, null, null),
            shownAnimationsRepository = scope.get(ShownAnimationsRepository::class, null, null),
            productDataSource = scope.get(ProductListingDataSource::class, null, null),
            selectedMarketRepositoryHolder = scope.get(SelectedMarketRepositoryHolder::class, null, null),
            adViewReporter = scope.get(AdViewReporter::class, null, null),
            currentScreenState = scope.get(CurrentScreenState::class, null, null),
            addressFormField = scope.get(AddressFormField::class, null, null)
        )
        // Like every branch from 4 to 8, this one takes its own screen args type and id 1's
        // ProductNavigator. It also shares ProductListingUseCase and
        // SelectedMarketRepositoryHolder with id 3.
        4 -> FiltersViewModel(
            args = scope.get(FiltersScreenArgs::class, null, null),
            productNavigator = scope.get(ProductNavigator::class, null, null),
            productListingUseCase = scope.get(ProductListingUseCase::class, null, null),
            selectedMarketRepositoryHolder = scope.get(SelectedMarketRepositoryHolder::class, null, null)
        )
        5 -> DradaVanViewModel(
            args = scope.get(DradaVanScreenArgs::class, null, null),
            productNavigator = scope.get(ProductNavigator::class, null, null)
        )
        // Among ids 4 to 9, this is the only view model that also asks for a ReportController.
        6 -> CategoriesFilterViewModel(
            args = scope.get(CategoriesFilterScreenArgs::class, null, null),
            navigator = scope.get(ProductNavigator::class, null, null),
            reportController = scope.get(ReportController::class, null, null)
        )
        // Because the arguments are named, listing navigator before args does not change which
        // parameter gets which value.
        7 -> RangeFilterViewModel(
            navigator = scope.get(ProductNavigator::class, null, null),
            args = scope.get(RangeScreenFilterArgs::class, null, null)
        )
        8 -> AggregatedFilterViewModel(
            navigator = scope.get(ProductNavigator::class, null, null),
            args = scope.get(AggregatedFilterScreenArgs::class, null, null)
        )
        // The single lookup is passed by position, so it binds to the constructor's first
        // parameter.
        9 -> ColorFilterViewModel(scope.get(ColorFilterScreenArgs::class, null, null))
        // Resolves the same two types as id 1, again passing ApplicationConfig as appNavigator.
        // The result is what ids 11 and 12 receive as moduleNavigator.
        10 -> ModuleNavigator(
            activityNavigator = scope.get(ActivityNavigator::class, null, null),
            appNavigator = scope.get(ApplicationConfig::class, null, null)
        )
        // Several parameters receive a type that differs from their name. splashDataLoader gets
        // ListingUseCase, appearanceModeRepository gets AppearanceModePreference,
        // bumpAppLaunchCountUseCase gets UpdateAppStatsHolder, initSelectedMarketUseCase gets
        // RefreshSelectedMarketUseCase, and notificationsInfoProvider gets NotificationsChecker.
        // All twelve lookups must succeed before construction.
        11 -> SplashViewModel(
            splashDataLoader = scope.get(ListingUseCase::class, null, null),
            defaultClientCategoryRepository = scope.get(DefaultClientCategoryRepository::class, null, null),
            appearanceModeRepository = scope.get(AppearanceModePreference::class, null, null),
            moduleNavigator = scope.get(ModuleNavigator::class, null, null),
            deeplinkManager = scope.get(DeepLinkResolver::class, null, null),
            softUpdateUseCase = scope.get(SoftUpdateUseCase::class, null, null),
            bumpAppLaunchCountUseCase = scope.get(UpdateAppStatsHolder::class, null, null),
            initSelectedMarketUseCase = scope.get(RefreshSelectedMarketUseCase::class, null, null),
            getCookieConsentValidityStatusUseCase = scope.get(GetCookieConsentValidityStatusUseCase::class, null, null),
            appStoreNavigator = scope.get(AppStoreNavigator::class, null, null),
            notificationsInfoProvider = scope.get(NotificationsChecker::class, null, null),
            simpleAuthUseCase = scope.get(IxleraSimpleAuthUseCase::class, null, null)
        )
        // Shares four types with id 11: ModuleNavigator, DefaultClientCategoryRepository,
        // AppearanceModePreference and the cookie consent use case. Here the last three are bound
        // to parameters with different names.
        12 -> SplashOnboardingHost(
            args = scope.get(SplashOnboardingArgs::class, null, null),
            moduleNavigator = scope.get(ModuleNavigator::class, null, null),
            appConfigUpdater = scope.get(AppConfigUpdater::class, null, null),
            defaultClientCategoryPreference = scope.get(DefaultClientCategoryRepository::class, null, null),
            appearanceModePreference = scope.get(AppearanceModePreference::class, null, null),
            getCookieConsentStatus = scope.get(GetCookieConsentValidityStatusUseCase::class, null, null),
            checkoutTrackingRepository = scope.get(CheckoutTrackingRepository::class, null, null),
            featureFlags = scope.get(FeatureFlags::class, null, null)
        )
        13 -> ImageLoaderConfig(scope.get(AppMarketHolder::class, null, null))
        // Needs CyraVanConfigurator, which id 26 builds.
        14 -> RetailConfiguratorHolder(scope.get(CyraVanConfigurator::class, null, null))
        15 -> AppearanceModeHolder(scope.get(AppAppearanceModeProvider::class, null, null))
        // Combines id 18's AppNavigator and id 20's DeepLinkResolver with the
        // DefaultClientCategoryRepository that ids 11 and 12 also take.
        16 -> DeeplinkRouter(
            appNavigator = scope.get(AppNavigator::class, null, null),
            defaultClientCategoryRepository = scope.get(DefaultClientCategoryRepository::class, null, null),
            deepLinkResolver = scope.get(DeepLinkResolver::class, null, null)
        )
        17 -> GetIxleraUUIDUseCase(scope.get(IxleraUuidSource::class, null, null))
        // Needs no definitions from the scope; id 16 requests the result.
        18 -> AppNavigator()
        // ActivityNavigator is passed by position; ids 1, 10 and 24 request the same type.
        19 -> ScreenNavigator(scope.get(ActivityNavigator::class, null, null))
        // The resolver built here is what ids 11 and 16 receive; id 11 gets it under the name
        // deeplinkManager.
        20 -> DeepLinkResolver(
            deeplinkParser = scope.get(DeeplinkParser::class, null, null),
            oneLinkUrlMatcher = scope.get(OneLinkUrlMatcher::class, null, null)
        )
        21 -> EmptyMarker()
        22 -> AppInfoHolder(scope.get(AppContextHolder::class, null, null))
        // Constructed directly, with no scope lookups.
        23 -> ValvotraFirebaseMessagingService()
        // The sessionTokensCache argument is resolved as SettingsCache, not SessionTokensCache.
        24 -> DeeplinkDestinationResolver(
            sessionTokensCache = scope.get(SettingsCache::class, null, null),
            getSelectedMarketUseCase = scope.get(GetSelectedMarketUseCase::class, null, null),
            jalreNoStateProvider = scope.get(JalreNoStateProvider::class, null, null),
            notificationSettingsIntentFactory = scope.get(AppNotificationSettingsIntentFactory::class, null, null),
            notificationsAvailablePreference = scope.get(NotificationsAvailablePreference::class, null, null),
            activityNavigator = scope.get(ActivityNavigator::class, null, null)
        )
        // Required by id 24 through JalreNoStateProvider.
        25 -> JalreNoStateProvider(scope.get(ClubStateLoader::class, null, null))
        // userSessionRefresh is resolved as IxleraSimpleAuthUseCase, as SplashViewModel's
        // simpleAuthUseCase is.
        26 -> CyraVanConfigurator(
            appMarketProvider = scope.get(AppMarketProvider::class, null, null),
            retailEventService = scope.get(CyraVanEventService::class, null, null),
            appInstanceIdProvider = scope.get(AppInstanceIdProvider::class, null, null),
            userSessionRefresh = scope.get(IxleraSimpleAuthUseCase::class, null, null),
            bffHeaders = scope.get(BffHeaders::class, null, null)
        )
        27 -> CmsPageRepository(scope.get(CmsService::class, null, null))
        // This is the last numbered id. Any other value falls to the else branch, so 29 or -1
        // builds SelectedMarketRepositoryHolder.
        28 -> CmsPageProvider(scope.get(CmsPageRepository::class, null, null))
        else -> SelectedMarketRepositoryHolder(scope.get(SelectedMarketRepository::class, null, null))
    }
}
