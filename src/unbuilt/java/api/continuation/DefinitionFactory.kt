/*
 * Builds a Koin definition's instance by picking a constructor with the integer kind given at
 * construction. Each branch fills its constructor arguments through scope.get(), with the
 * requested type taken from the parameter, so every dependency must be resolvable in the calling
 * scope. Several kinds consume what other kinds produce, for example SessionStore or
 * CmsPageFetcher. Koin resolves these chains when this function runs, not when the module is
 * declared.
 */
package api.continuation

import sellevel.SelleVelViewModel
import sellevel.NavigatorHolder
import app.analytics2.AppEnvironment
import app.analytics2.ConsentUpdater
import app.analytics2.SentryEventService
import app.analytics2.UserPropertyTracker
import app.network.GetOrInitAppStatsUseCase
import app.network.UpdateAppStatsHolder
import app.auth2.SignUpWithConsentsUseCase
import app.auth2.SimpleAuthLogin
import app.carousel.ProductCarouselViewModel
import app.session.ProductCarouselMapper
import valvotra.club.navigation.JalreNoNavigator
import app.cms3.CmsPageFetcher
import app.cms3.SessionStore
import consent.ConsentUpdaterHolder
import app.intent.DeeplinkLoaderViewModel
import app.home3.BffOkHttpHolder
import app.home3.CurrencyBannerStateHolder
import app.home3.HomeCategoriesLoader
import app.home3.MarketAwareCurrencyBannerHolder
import app.navigation4.ActivityAppNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import productcarousel.GetRecommendationUseCase
import productcarousel.ProductCarouselLoader
import app.data.repository.SettingsCache
import app.telmevel.TelmeVelViewModel
import state.stateOf
import app.store.StoreNetworkHolder
import store2.GetStoreDetailsUseCase
import app.usecase.SuspendUseCaseInvoker

// Koin definition bodies, selected by kind.
internal class DefinitionFactory(private val kind: Int) : Function2<Scope, ParametersHolder, Any> {
  /**
   * The return type is Any, so the object each branch builds must match the type its definition is
   * registered under, or casts at the injection site fail.
   */
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    // Kinds 0 through 28 have their own branches, and any other value, negatives included, reaches
    // else. For example, kinds 29 and -1 both build an UpdateAppStatsHolder.
    return when (kind) {
      // If any of these seven dependencies has no definition in the scope, Koin throws during
      // resolution and no SimpleAuthLogin is built.
      0 ->
        SimpleAuthLogin(
          sessionTokensCache = scope.get(),
          userCache = scope.get(),
          clearCartUseCase = scope.get(),
          syncFavouritesIfNeeded = scope.get(),
          userSessionRefresher = scope.get(),
          cartRepository2 = scope.get(),
          applicationConfig = scope.get(),
        )
      // Kinds 1 and 2 both need a SimpleAuthLogin, which kind 0 can supply from the same module.
      1 -> SsoLoginUseCase(apiClient = scope.get(), simpleAuthLogin = scope.get())
      2 -> SignUpWithConsentsUseCase(apiClient = scope.get(), simpleAuthLogin = scope.get())
      // The delegate is set to a state starting at false right after construction, so it already
      // holds a value when the instance is returned.
      3 -> SuspendUseCaseInvoker().apply { delegate = stateOf(false) }
      4 -> JalreNoNavigator(activityNavigator = scope.get(), appNavigator = scope.get())
      5 ->
        DeeplinkLoaderViewModel(
          deeplinkLoaderArgs = scope.get(),
          jalreNoNavigator = scope.get(),
          deeplinkResolver = scope.get(),
          deeplinkParser = scope.get(),
        )
      6 -> CmsPageFetcher(cmsService = scope.get())
      // This loader depends on the types that kinds 6 and 8 build.
      7 ->
        HomeCategoriesLoader(
          cmsPageFetcher = scope.get(),
          clientCategoryRepository = scope.get(),
          bffOkHttpHolder = scope.get(),
        )
      8 -> BffOkHttpHolder(bffOkHttpProvider = scope.get())
      // Takes no dependencies, and kinds 10 and 11 both pull a SessionStore from the scope.
      9 -> SessionStore()
      10 ->
        MarketAwareCurrencyBannerHolder(
          sessionStore = scope.get(),
          selectedMarketRepository = scope.get(),
        )
      11 -> CurrencyBannerStateHolder(sessionStore = scope.get())
      12 -> NavigatorHolder(appNavigator = scope.get())
      13 ->
        SelleVelViewModel(
          args = scope.get(),
          navigatorHolder = scope.get(),
          couponLookup = scope.get(),
          preferenceFlagChecker = scope.get(),
        )
      14 -> ProductCarouselMapper(connectionPool = scope.get())
      // This loader consumes the mapper from kind 14 and the use case from kind 16, and kind 26 in
      // turn consumes this loader.
      15 ->
        ProductCarouselLoader(
          productCarouselMapper = scope.get(),
          getRecommendationUseCase = scope.get(),
          biffAppEnvironment = scope.get(),
          deeplinkParser = scope.get(),
          getIxleraUUIDUseCase = scope.get(),
        )
      16 -> GetRecommendationUseCase(recommendationService = scope.get())
      17 -> GetStoreDetailsUseCase(storeService = scope.get())
      // Wraps the use case that kind 17 builds.
      18 -> StoreNetworkHolder(getStoreDetailsUseCase = scope.get())
      19 -> ActivityAppNavigator(activityNavigator = scope.get(), biffAppNavigator = scope.get())
      20 ->
        TelmeVelViewModel(
          args = scope.get(),
          appNavigator = scope.get(),
          adsNetworkHolder = scope.get(),
        )
      21 -> AppEnvironment(context = scope.get())
      22 -> ConsentUpdater(protocolNegotiator = scope.get())
      23 -> UserPropertyTracker(protocolNegotiator = scope.get())
      // Built with no arguments, so resolving it needs nothing else in the scope.
      24 -> SentryEventService()
      // Wraps the ConsentUpdater from kind 22.
      25 -> ConsentUpdaterHolder(consentUpdater = scope.get())
      26 ->
        ProductCarouselViewModel(
          appNavigator = scope.get(),
          productCarouselLoader = scope.get(),
          featureComponentFavourites = scope.get(),
          suspendUseCaseInvoker = scope.get(),
        )
      27 -> SettingsCache(appConfig = scope.get())
      28 -> GetOrInitAppStatsUseCase(settingsCache = scope.get())
      else -> UpdateAppStatsHolder(updateAppStatsUseCase = scope.get())
    }
  }
}
