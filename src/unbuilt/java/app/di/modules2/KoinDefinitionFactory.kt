/*
 * Maps an integer id to one constructor call, giving Koin a single function object that builds
 * view models, repositories, loaders and gateways for the checkout, market, cart, ads and product
 * areas. On each call, it looks up every constructor argument from the scope by type with
 * scope.get and returns the new object as Any, so the caller must cast it to the type registered
 * for that id. The id is fixed at construction and only read in invoke, so one factory instance
 * always builds the same kind of object. Several ids build types that other ids take as arguments,
 * so resolving one entry can make the scope resolve others first.
 */
package app.di.modules2

import app.addressform.AddressFormViewModel
import app.ads.AdvertiserDetailsLoader
import app.ads2.AdsNetworkHolder
import app.auth.session.SessionTokenManager
import app.carousel.ProductCarouselViewModel
import app.checkout.CheckoutAnalyticsRepository
import app.checkout.CheckoutConfigRepository
import app.checkout.CheckoutFinalizeRepository
import app.checkout.CheckoutFinalizeRepositoryLocal
import app.checkout.CheckoutItemsRepository
import app.checkout.CheckoutPaymentUseCase
import app.checkout.CheckoutScreenRepository
import app.checkout.CheckoutStoreRepository
import app.checkout.CheckoutSummaryStateRepository
import app.checkout.CheckoutSummaryUseCase
import app.checkout.GiftCardRepository
import app.checkout.PickupPointsRepository
import app.checkout.SetDeliveryOptionsUseCase
import app.checkout.SubmitCheckoutUseCase
import app.checkout.CheckoutSessionRepository
import app.checkout.delivery.DeliveryMethodsViewModel
import app.checkout.flow.CheckoutViewModel
import app.checkout.klarna.KlarnaPaymentViewModel
import app.checkout2.CheckoutFinalizeViewModel
import app.checkout2.RateAppEligibility
import app.cart5.CartRepository2
import app.cart6.AddToCartUseCase
import app.cart6.ClearCartUseCase
import app.cart7.CartFetcher
import app.cart7.CartSource
import app.context.AppContextHolder
import app.context.NotificationsChecker
import app.continuation.CheckoutAnalyticsTracker
import app.continuation.CheckoutEventTracker
import app.continuation.CheckoutExperimentTracker
import app.coroutine2.CheckoutTrackingViewModel
import app.dispatch6.AddGiftCardViewModel
import app.elverix.ForcedUpdateViewModel
import app.elverix.ElveRixViewModel
import app.locale2.InvalidateAppLanguageUseCase
import app.market.selection.GetSelectedMarketUseCase
import app.market.selection.SelectedMarketRepositoryHolder
import app.market.selection.UpdateMarketSearchHistoryUseCase
import app.markets.AppConfigRepository
import app.markets.DefaultClientCategoryRepository
import app.markets.SelectedMarketRepository
import app.navigation.ActivityNavigator
import app.navigation.AppStoreNavigator
import app.pickup.support.PickupPointsViewModel
import app.product3.ProductRepository
import app.ui.actions.CheckoutPaymentFlowController
import app.visibility.EditGiftCardValueViewModel
import app.webview.auth.HttpAuthViewModel
import appupdate.AppUpdateChecker
import auth.AuthRequestHandler
import bff.BffOkHttpProvider
import checkout.address.AddressFormsViewModel
import checkout.klarna.KlarnaCategoriesViewModel
import checkout.paymentcard.PaymentCardRepository
import checkout.paymentcard.PaymentCardViewModel
import checkout.action.CheckoutSummaryViewModel
import cart.CartComponentViewModel
import cart.CartComponentViewModelArgs
import club.lanvotro.ClubStateLoader
import club.lanvotro.FundsStatusResetter
import com.valvotra.modivoapp.component.appnavigator.CheckoutScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.CheckoutFinalizeScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.CheckoutSummaryScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.DeliveryMethodsScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.EditGiftCardValueScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.KlarnaCategoriesScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.PaymentCardScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.PaymentMethodsScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.PickupPointsScreenArgs
import com.valvotra.modivoapp.feature.elveRix.ForcedConfigUpdateArgs
import com.valvotra.modivoapp.feature.elveRix.ElveRixScreenArgs
import discount3.NotificationDiscountGate
import elverix.ElveRixRoute
import coupon.CheckoutCouponRepository
import featureflags.CheckoutFeatureFlags
import checkout.price.CheckoutDiscountRepository
import checkout.price.CheckoutPriceRepository
import dispatchers.CheckoutDispatchers
import basket.CheckoutBasketRepository
import basket.CheckoutPreferences
import ads.api.AdsService
import deeplink.CheckoutDeepLinkHandler
import market.MarketCellsLoader
import market2.MarketSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parcel.AppNavigator
import paymentmethods.PaymentMethodsViewModel
import product.ProductAvailabilityFetcher
import product.ProductFinder
import product.ProductSearchGateway
import signout.SessionTokensRepository
import tracking.CheckoutTrackingRepository
import appcontext.AppContextWrapper
import pickup.cache.PickupPointsCache
import app.config4.AppConfigUpdater

/**
 * Builds the Koin definition selected by [definitionId], resolving its dependencies from the scope.
 */
class KoinDefinitionFactory(val definitionId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kotlin evaluates constructor arguments left to right, so the scope.get calls in each branch
     * run in the written order. If a lookup throws because the scope has no definition for that
     * type, the exception leaves invoke and no object is built. Nothing is cached here: each call
     * constructs a new instance, and whether Koin reuses it depends on how the definition was
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (definitionId) {
        // Screen argument objects such as KlarnaCategoriesScreenArgs are looked up in the scope by
        // type like any other dependency, so they must be resolvable from the scope before this
        // branch runs.
        0 -> KlarnaCategoriesViewModel(scope.get<KlarnaCategoriesScreenArgs>(), scope.get<CheckoutNavigator>(), scope.get<CheckoutSummaryUseCase>())
        1 -> KlarnaPaymentViewModel(scope.get<KlarnaPaymentScreenArgs>(), scope.get<CheckoutNavigator>())
        2 -> AddGiftCardViewModel(scope.get<AppNavigator>(), scope.get<CheckoutAnalyticsRepository>())
        3 -> EditGiftCardValueViewModel(scope.get<EditGiftCardValueScreenArgs>(), scope.get<CheckoutNavigator>(), scope.get<GiftCardRepository>())
        4 -> AddressFormViewModel(scope.get<AppNavigator>(), scope.get<CheckoutSessionRepository>(), scope.get<SelectedMarketRepositoryHolder>())
        // Nine dependencies are passed positionally. Each scope.get names its type explicitly, so
        // an argument in the wrong slot fails to compile unless two adjacent parameters share a
        // type.
        5 -> CheckoutViewModel(scope.get<CheckoutScreenArgs>(), scope.get<CheckoutNavigator>(), scope.get<SetDeliveryOptionsUseCase>(), scope.get<CheckoutPaymentUseCase>(), scope.get<CheckoutScreenRepository>(), scope.get<CheckoutPriceRepository>(), scope.get<SelectedMarketRepositoryHolder>(), scope.get<CheckoutTrackingRepository>(), scope.get<ClubStateLoader>())
        // AddressFormViewModel is requested twice in a row, in two consecutive parameter
        // positions. Each scope.get is an independent lookup, so both arguments are one object
        // only if that type's definition, such as id 4, is registered as shared.
        6 -> AddressFormsViewModel(scope.get<CheckoutNavigator>(), scope.get<AddressFormViewModel>(), scope.get<AddressFormViewModel>(), scope.get<SubmitCheckoutUseCase>())
        7 -> DeliveryMethodsViewModel(scope.get<DeliveryMethodsScreenArgs>(), scope.get<CheckoutNavigator>())
        8 -> PickupPointsViewModel(scope.get<PickupPointsScreenArgs>(), scope.get<AppContextWrapper>(), scope.get<CheckoutNavigator>(), scope.get<PickupPointsRepository>(), scope.get<PickupPointsCache>(), scope.get<SelectedMarketRepositoryHolder>())
        9 -> PaymentMethodsViewModel(scope.get<PaymentMethodsScreenArgs>(), scope.get<CheckoutNavigator>(), scope.get<CheckoutPriceRepository>())
        // With fifteen dependencies this is the largest constructor here. It takes CartSource, the
        // type id 18 builds, and shares SetDeliveryOptionsUseCase, CheckoutPaymentUseCase and
        // CheckoutScreenRepository with the checkout view model at id 5.
        10 -> CheckoutSummaryViewModel(scope.get<CheckoutSummaryScreenArgs>(), scope.get<CheckoutNavigator>(), scope.get<SetDeliveryOptionsUseCase>(), scope.get<CheckoutPaymentUseCase>(), scope.get<CheckoutSummaryStateRepository>(), scope.get<CheckoutScreenRepository>(), scope.get<CartSource>(), scope.get<CheckoutItemsRepository>(), scope.get<CheckoutPriceRepository>(), scope.get<CheckoutDiscountRepository>(), scope.get<CheckoutConfigRepository>(), scope.get<CheckoutSummaryUseCase>(), scope.get<CheckoutTrackingRepository>(), scope.get<ClubStateLoader>(), scope.get<SelectedMarketRepositoryHolder>())
        // ProductCarouselViewModel is taken as a plain constructor dependency resolved by type.
        // ClearCartUseCase is the same type the cart component at id 14 receives.
        11 -> CheckoutFinalizeViewModel(scope.get<CheckoutFinalizeScreenArgs>(), scope.get<CheckoutNavigator>(), scope.get<CheckoutFinalizeRepositoryLocal>(), scope.get<CheckoutFinalizeRepository>(), scope.get<RateAppEligibility>(), scope.get<CheckoutPaymentFlowController>(), scope.get<NotificationsChecker>(), scope.get<NotificationDiscountGate>(), scope.get<CheckoutStoreRepository>(), scope.get<FundsStatusResetter>(), scope.get<ClearCartUseCase>(), scope.get<ProductCarouselViewModel>())
        12 -> HttpAuthViewModel(scope.get<AuthRequestHandler>(), scope.get<AppContextHolder>())
        13 -> PaymentCardViewModel(scope.get<PaymentCardScreenArgs>(), scope.get<AppContextWrapper>(), scope.get<CheckoutNavigator>(), scope.get<PaymentCardRepository>())
        14 -> CartComponentViewModel(scope.get<CartComponentViewModelArgs>(), scope.get<CartRepository2>(), scope.get<AddToCartUseCase>(), scope.get<ClearCartUseCase>())
        // Hoisting the SelectedMarketRepository lookup into a local is what fixes the order.
        // Written inline, it would run after the AppConfigRepository lookup, because arguments are
        // evaluated left to right.
        15 -> {
            // The selected market repository is resolved before the config repository.
            val selectedMarketRepository = scope.get<SelectedMarketRepository>()
            MarketCellsLoader(scope.get<AppConfigRepository>(), selectedMarketRepository)
        }
        // The MarketCellsLoader taken here is the type id 15 builds. If the scope's definition for
        // that type is this factory with id 15, resolving this view model also runs that branch's
        // two lookups.
        16 -> MarketSelectionViewModel(scope.get<UpdateMarketSearchHistoryUseCase>(), scope.get<MarketCellsLoader>())
        // CartFetcher and CartSource at id 18 both wrap a CartRepository2 looked up from the
        // scope, which is the same type the cart component at id 14 takes.
        17 -> CartFetcher(scope.get<CartRepository2>())
        18 -> CartSource(scope.get<CartRepository2>())
        // AppConfigUpdater combines the config repository, the market search history use case,
        // checkout preferences, an OkHttp provider and dispatchers, all resolved in that order.
        19 -> AppConfigUpdater(scope.get<AppConfigRepository>(), scope.get<UpdateMarketSearchHistoryUseCase>(), scope.get<CheckoutPreferences>(), scope.get<BffOkHttpProvider>(), scope.get<CheckoutDispatchers>())
        // Both SessionTokenManager and SessionTokensRepository are resolved here as separate
        // types, alongside the selected market repository and the use case that reads the selected
        // market.
        20 -> CheckoutTrackingViewModel(scope.get<AuthRequestHandler>(), scope.get<AppNavigator>(), scope.get<SelectedMarketRepository>(), scope.get<SessionTokenManager>(), scope.get<SessionTokensRepository>(), scope.get<GetSelectedMarketUseCase>(), scope.get<InvalidateAppLanguageUseCase>(), scope.get<AppContextHolder>())
        21 -> ElveRixRoute(scope.get<ActivityNavigator>(), scope.get<AppNavigator>())
        // AppUpdateChecker takes thirteen dependencies and is the type both update view models,
        // ids 23 and 24, receive, so a lookup failing for any of these thirteen types also fails
        // those two branches.
        22 -> AppUpdateChecker(scope.get<AppContextHolder>(), scope.get<CheckoutBasketRepository>(), scope.get<CheckoutAnalyticsTracker>(), scope.get<CheckoutFeatureFlags>(), scope.get<CheckoutEventTracker>(), scope.get<CheckoutDeepLinkHandler>(), scope.get<DefaultClientCategoryRepository>(), scope.get<CheckoutCouponRepository>(), scope.get<CheckoutExperimentTracker>(), scope.get<AppConfigRepository>(), scope.get<UpdateMarketSearchHistoryUseCase>(), scope.get<SelectedMarketRepository>(), scope.get<CheckoutPreferences>())
        // Ids 23 and 24 both depend on AppUpdateChecker (id 22) and ElveRixRoute (id 21), so
        // those must resolve in the same scope; the two view models take them in different
        // argument orders.
        23 -> ForcedUpdateViewModel(scope.get<ForcedConfigUpdateArgs>(), scope.get<AppUpdateChecker>(), scope.get<AppStoreNavigator>(), scope.get<ElveRixRoute>())
        // The same four types as id 23 are used, with ElveRixRoute second and AppUpdateChecker
        // last. Because all four types differ, a mismatch with the constructor's order fails to
        // compile rather than swapping values.
        24 -> ElveRixViewModel(scope.get<ElveRixScreenArgs>(), scope.get<ElveRixRoute>(), scope.get<AppStoreNavigator>(), scope.get<AppUpdateChecker>())
        25 -> AdvertiserDetailsLoader(scope.get<AdsService>())
        // AdsNetworkHolder takes the AdvertiserDetailsLoader type that id 25 builds from
        // AdsService, so resolving it can chain through both definitions.
        26 -> AdsNetworkHolder(scope.get<AdvertiserDetailsLoader>())
        // Ids 27, 28 and the else branch each wrap a ProductRepository looked up from the scope,
        // differing only in the class constructed around it.
        27 -> ProductAvailabilityFetcher(scope.get<ProductRepository>())
        // Any id other than 0 to 28, including negative numbers, falls through to the else branch
        // below and builds a ProductFinder. An unregistered id therefore yields that object
        // instead of an exception.
        28 -> ProductSearchGateway(scope.get<ProductRepository>())
        else -> ProductFinder(scope.get<ProductRepository>())
    }
}
