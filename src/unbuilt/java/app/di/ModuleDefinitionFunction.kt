/*
 * Builds one object per call, choosing what to build by the definitionId fixed at construction, in
 * the (Scope, ParametersHolder) -> Any? shape Koin uses for definition bodies. Each branch
 * resolves its constructor arguments from the scope passed to invoke and returns a new instance;
 * nothing is cached here, so whether a type is shared depends on how this function is registered.
 * Ids 0 to 10 build the favourites sync chain, 11 to 21 the product screens' navigator, tracker
 * and view models, and 22 onward the checkout types. Branches reach each other only through the
 * scope, so every dependency a branch asks for must be resolvable there.
 */
package app.di

import analytics.tracking.AnalyticsTracker
import app.availability.ProductInFenteRoViewModel
import app.carousel.ProductCarouselViewModel
import app.checkout.CheckoutAnalyticsRepository
import app.checkout.CheckoutConfigRepository
import app.checkout.CheckoutFinalizeRepository
import app.checkout.CheckoutStatusUseCase
import app.checkout.CheckoutSummaryUseCase
import app.checkout.GiftCardRepository
import app.checkout.PickupPointsRepository
import app.checkout.SetDeliveryMethodUseCase
import app.checkout.SetDeliveryOptionsUseCase
import app.checkout.SetDeliveryPointUseCase
import app.checkout.tracking.CheckoutTrackingRepository
import app.clock.ClockProvider
import app.data.repository.FavouriteProductRepository
import app.data.repository.SessionTokensCache
import app.favourites.FavouriteProductIdStore
import app.favourites.FavouritesRepository
import services.FavouritesService
import app.favourites.sync.FavouritesHolder
import app.favourites.sync.FavouritesLoader
import app.favourites.sync.FavouritesSyncLauncher
import app.favourites.sync.FavouritesSyncObserver
import app.favourites.sync.FavouritesSynchronizer
import app.favourites.sync.SyncFavouritesIfNeeded
import app.favourites.sync.SynchronizeFavouritesUseCase
import app.flag.NotificationPromptGate
import app.market.selection.SelectedMarketRepositoryHolder
import app.markets.SelectedMarketRepository
import app.navigation.ActivityNavigator
import app.product2.DalvoDorNavigator
import app.productdetails2.ProductPageViewModel
import app.productoffers2.ProductOffersViewModel
import checkout3.CheckoutRepository
import club.lanvotro.AddGoldMembershipToCartUseCase
import club.lanvotro.ClubStateLoader
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs
import com.valvotra.modivoapp.component.appnavigator.ProductPageArgs
import com.valvotra.modivoapp.feature.product.productDetails.ProductDetailsScreenArgs
import com.valvotra.modivoapp.feature.product.productInFenteRo.ProductInFenteRoScreenArgs
import com.valvotra.modivoapp.feature.product.productOffers.ProductOffersScreenArgs
import com.valvotra.modivoapp.feature.product.productPhotoFullScreen.ProductPhotoFullScreenArgs
import com.valvotra.modivoapp.feature.product.productReviews.ProductReviewsScreenArgs
import com.valvotra.modivoapp.feature.product.productReviewsExplanation.ProductReviewsExplanationScreenArgs
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parcel.AppNavigator
import product.ProductAvailabilityFetcher
import product.ProductCatalogGateway
import product.ProductDetailsGateway
import product.ProductFinder
import product.ProductGateway
import product.ProductSearchGateway
import product.StockAvailabilityChecker
import productDetails.ProductDetailsViewModel
import dalsabex.ProductAvailabilityNotifyViewModel
import productphoto.ProductPhotoFullScreenViewModel
import productreviews.ProductReviewsViewModel
import productreviewsexplanation.ProductReviewsExplanationViewModel
import dalvoDor.DalvoDorViewModel

// Koin definition bodies, selected by index; any index past 28 builds a GiftCardRepository.
class ModuleDefinitionFunction(
    val definitionId: Int,
) : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Every input, screen args included, comes from scope.get, which throws when a type has no
     * definition, so a failed lookup stops the branch before its constructor runs.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        // The else branch makes the when exhaustive, so negative ids also build a
        // GiftCardRepository instead of failing.
        return when (definitionId) {
            // No lookups; each call returns a fresh ClockProvider.
            0 -> ClockProvider()
            1 -> {
                // This branch pulls in the whole sync chain: FavouritesSynchronizer (id 4),
                // FavouritesSyncObserver (10), SyncFavouritesIfNeeded (7), FavouritesHolder (8)
                // and ClockProvider (0), plus AppNavigator, SessionTokensCache and
                // NotificationPromptGate, which no id here builds. Lookups run in the listed
                // order, so the first unresolvable type is the one that throws.
                val appNavigator = scope.get<AppNavigator>()
                val favouritesSynchronizer = scope.get<FavouritesSynchronizer>()
                val favouritesSyncObserver = scope.get<FavouritesSyncObserver>()
                val syncFavouritesIfNeeded = scope.get<SyncFavouritesIfNeeded>()
                val favouritesHolder = scope.get<FavouritesHolder>()
                val sessionTokensCache = scope.get<SessionTokensCache>()
                val clockProvider = scope.get<ClockProvider>()
                FavouritesComponentOperations(
                    appNavigator,
                    favouritesSynchronizer,
                    favouritesSyncObserver,
                    syncFavouritesIfNeeded,
                    favouritesHolder,
                    sessionTokensCache,
                    clockProvider,
                    scope.get<NotificationPromptGate>()
                )

            }

            // The store sits on FavouriteProductRepository, which no id here builds; ids 4, 6, 7,
            // 8, 9 and 10 all resolve this store.
            2 -> {
                val favouriteProductRepository = scope.get<FavouriteProductRepository>()
                FavouriteProductIdStore(favouriteProductRepository)

            }

            3 -> {
                // Wraps FavouritesService alone; ids 4, 6 and 9 resolve the result.
                val favouritesService = scope.get<FavouritesService>()
                FavouritesRepository(
                    favouritesService
                )

            }

            // Resolving the launcher here also triggers id 6, so FavouritesRepository,
            // FavouriteProductIdStore and SessionTokensCache must all resolve before the
            // synchronizer exists.
            4 -> {
                val favouritesRepository = scope.get<FavouritesRepository>()
                val favouriteProductIdStore = scope.get<FavouriteProductIdStore>()
                val favouritesSyncLauncher = scope.get<FavouritesSyncLauncher>()
                FavouritesSynchronizer(
                    favouritesRepository,
                    favouriteProductIdStore,
                    favouritesSyncLauncher
                )

            }

            // Takes only the launcher, so ids 7 and 10 reach the launcher, and through it id 6's
            // dependencies, by this use case.
            5 -> SynchronizeFavouritesUseCase(
                scope.get<FavouritesSyncLauncher>()
            )

            // Shares the repository and id store with id 4 and adds SessionTokensCache, which no
            // id here builds.
            6 -> {
                val favouritesRepository = scope.get<FavouritesRepository>()
                val favouriteProductIdStore = scope.get<FavouriteProductIdStore>()
                val sessionTokensCache = scope.get<SessionTokensCache>()
                FavouritesSyncLauncher(
                    favouritesRepository,
                    favouriteProductIdStore,
                    sessionTokensCache
                )

            }

            // The id store and the use case of id 5 are resolved in that order; the same pair
            // feeds id 10.
            7 -> {
                val favouriteProductIdStore = scope.get<FavouriteProductIdStore>()
                SyncFavouritesIfNeeded(
                    favouriteProductIdStore,
                    scope.get<SynchronizeFavouritesUseCase>()
                )

            }

            // Depends only on the id store of id 2.
            8 -> FavouritesHolder(
                scope.get<FavouriteProductIdStore>()
            )

            9 -> {
                val favouritesRepository = scope.get<FavouritesRepository>()
                // Reads the repository of id 3 and the id store of id 2, without the launcher or
                // session cache.
                FavouritesLoader(
                    favouritesRepository,
                    scope.get<FavouriteProductIdStore>()
                )

            }

            // Same two inputs as id 7, taken by a different class.
            10 -> {
                val favouriteProductIdStore = scope.get<FavouriteProductIdStore>()
                FavouritesSyncObserver(
                    favouriteProductIdStore,
                    scope.get<SynchronizeFavouritesUseCase>()
                )

            }

            // DalvoDorNavigator is resolved by ids 13, 14, 15, 16, 19, 20 and 21, so those all
            // need ActivityNavigator and AppNavigator resolvable too.
            11 -> {
                val activityNavigator = scope.get<ActivityNavigator>()
                DalvoDorNavigator(
                    activityNavigator,
                    scope.get<AppNavigator>()
                )

            }

            // Built with no arguments; id 13 resolves AnalyticsTracker from the scope.
            12 -> AnalyticsTracker()
            // ProductPageViewModel takes fifteen arguments, passed by position, so the order below
            // must match its constructor.
            13 -> {
                val dalvoDorNavigator = scope.get<DalvoDorNavigator>()
                val appNavigator = scope.get<AppNavigator>()
                val productAvailabilityFetcher = scope.get<ProductAvailabilityFetcher>()
                val stockAvailabilityChecker = scope.get<StockAvailabilityChecker>()
                val productFinder = scope.get<ProductFinder>()
                val selectedMarketRepositoryHolder = scope.get<SelectedMarketRepositoryHolder>()
                val analyticsTracker = scope.get<AnalyticsTracker>()
                val checkoutTrackingRepository = scope.get<CheckoutTrackingRepository>()
                val notificationPromptGate = scope.get<NotificationPromptGate>()
                // ProductCarouselViewModel is requested twice and each result goes to its own
                // parameter; both are one object only if that type is registered as shared.
                val productCarouselViewModel = scope.get<ProductCarouselViewModel>()
                val productCarouselViewModel2 = scope.get<ProductCarouselViewModel>()
                val clubStateLoader = scope.get<ClubStateLoader>()
                val addGoldMembershipToCartUseCase = scope.get<AddGoldMembershipToCartUseCase>()
                val sessionTokensCache = scope.get<SessionTokensCache>()
                // The args are resolved last through the scope, so ProductPageArgs needs a
                // definition visible to this scope when the view model is built.
                ProductPageViewModel(
                    dalvoDorNavigator,
                    appNavigator,
                    productAvailabilityFetcher,
                    stockAvailabilityChecker,
                    productFinder,
                    selectedMarketRepositoryHolder,
                    analyticsTracker,
                    checkoutTrackingRepository,
                    notificationPromptGate,
                    productCarouselViewModel,
                    productCarouselViewModel2,
                    clubStateLoader,
                    addGoldMembershipToCartUseCase,
                    sessionTokensCache,
                    scope.get<ProductPageArgs>()
                )

            }

            // Args go last here, after the navigator and the availability fetcher.
            14 -> {
                val dalvoDorNavigator = scope.get<DalvoDorNavigator>()
                ProductPhotoFullScreenViewModel(
                    dalvoDorNavigator,
                    scope.get<ProductAvailabilityFetcher>(),
                    scope.get<ProductPhotoFullScreenArgs>()
                )

            }

            // Args are the second argument for this view model.
            15 -> ProductDetailsViewModel(
                scope.get<DalvoDorNavigator>(),
                scope.get<ProductDetailsScreenArgs>()
            )

            // Args come first for this view model, ahead of the search gateway and the navigator.
            16 -> {
                ProductReviewsViewModel(
                    scope.get<ProductReviewsScreenArgs>(),
                    scope.get<ProductSearchGateway>(),
                    scope.get<DalvoDorNavigator>()
                )

            }

            // Needs only its screen args.
            17 -> ProductReviewsExplanationViewModel(
                scope.get<ProductReviewsExplanationScreenArgs>()
            )

            // Needs only its screen args, not the navigator.
            18 -> DalvoDorViewModel(
                scope.get<DalvoDorScreenArgs>()
            )

            // Args first, navigator second.
            19 -> {
                ProductOffersViewModel(
                    scope.get<ProductOffersScreenArgs>(),
                    scope.get<DalvoDorNavigator>()
                )

            }

            // Reads ProductCatalogGateway, the navigator and then its args.
            20 -> {
                ProductInFenteRoViewModel(
                    scope.get<ProductCatalogGateway>(),
                    scope.get<DalvoDorNavigator>(),
                    scope.get<ProductInFenteRoScreenArgs>()
                )

            }

            // Args first, then the navigator and two product gateways.
            21 -> {
                ProductAvailabilityNotifyViewModel(
                    scope.get<ProductAvailabilityNotifyScreenArgs>(),
                    scope.get<DalvoDorNavigator>(),
                    scope.get<ProductGateway>(),
                    scope.get<ProductDetailsGateway>()
                )

            }

            // Ids 22, 23, 24, 25, 28 and the else branch each take CheckoutRepository alone, which
            // no id here builds.
            22 -> PickupPointsRepository(
                scope.get<CheckoutRepository>()
            )

            23 -> CheckoutStatusUseCase(
                scope.get<CheckoutRepository>()
            )

            24 -> CheckoutFinalizeRepository(
                scope.get<CheckoutRepository>()
            )

            25 -> CheckoutSummaryUseCase(
                scope.get<CheckoutRepository>()
            )

            // The only checkout type built on SelectedMarketRepository instead of
            // CheckoutRepository.
            26 -> CheckoutConfigRepository(
                scope.get<SelectedMarketRepository>()
            )

            // Composes the delivery method and delivery point use cases, neither of which any id
            // here builds.
            27 -> {
                val setDeliveryMethodUseCase = scope.get<SetDeliveryMethodUseCase>()
                SetDeliveryOptionsUseCase(
                    setDeliveryMethodUseCase,
                    scope.get<SetDeliveryPointUseCase>()
                )

            }

            // Highest explicit id; any id past it falls to the else branch below.
            28 -> CheckoutAnalyticsRepository(
                scope.get<CheckoutRepository>()
            )

            else -> GiftCardRepository(
                scope.get<CheckoutRepository>()
            )
        }
    }
}
