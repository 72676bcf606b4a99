/*
 * Builds the objects that a Koin module hands out, using one factory class for many definitions.
 * Koin calls the factory with the resolving scope and call parameters. The integer kind picks one
 * branch, and that branch builds a single object. Each branch first pulls its constructor
 * arguments from the scope with scope.get, then calls the constructor. A requested type may itself
 * be built by another branch here, so one request can set off a chain of branches, such as
 * CartViewModel needing ActivityAppNavigator. The class holds no state except kind, so every call
 * builds afresh from whatever the scope returns.
 */
package app.di13

import app.actions2.BrandsViewModel
import app.address.DeeplinkBuilder
import app.appearance.AppearanceModeHolder
import app.auth2.UserSessionRefresher
import app.auth3.TokenRefresher
import app.brands.GetBrandsUseCase
import app.carousel.ProductCarouselViewModel
import app.cart3.CartViewModel
import app.cart5.CartRepository2
import app.cart6.CartInteractor
import app.cart6.CartItemCountUseCase
import app.cart6.CartSummaryUseCase
import app.cart6.CartTotalsUseCase
import app.cart6.RemoveCartItemsUseCase
import app.cart6.UpdateCartQuantityUseCase
import app.cart7.CartSource
import app.checkout.CheckoutSummaryStateRepository
import app.club2.ClubRepository
import app.club2.FundsStatusProducer
import app.club2.FundsStatusStore
import app.cms.ui.SearchViewModel
import app.context.AppContextHolder
import app.data.repository.AppearanceModePreference
import app.data.repository.ClubOfferLaunchPreference
import app.data.repository.DefaultCategoryPreference
import app.data.repository.DefaultMarketCodePreference
import app.data.repository.InstanceIdPreference
import app.data.repository.PreferencesRepository
import app.data.repository.RecentlySearchedRepository
import app.data.repository.SessionTokensCache
import app.data.repository.ShownAnimationsRepository
import app.data.repository.UserCache
import app.deeplink2.DeeplinkFetcher
import app.deeplink2.OneLinkResolver
import app.deeplink3.DeeplinkResolver
import app.di.modules.CmsViewModelsProvider
import app.di14.BrandsModuleNavigator
import app.instanceid.InstanceIdRepository
import app.market.selection.SelectedMarketRepositoryHolder
import app.markets.DefaultClientCategoryRepository
import app.markets.SelectedMarketRepository
import app.model.OneLinkUrlMatcher
import app.model.ReferenceHolder
import app.navigation.ActivityNavigator
import app.network.GetOrInitAppStatsUseCase
import app.pricing.CheckoutPriceRepository
import app.searchmenu.SearchMenuNetworkHolder
import signout.SessionTokensRepository
import app.storage.LocalStore
import app.storage.SessionObserver
import app.tracking.CheckoutTrackingRepository
import app.ui.screens.SearchMenuViewModel
import categories.CategoriesRepository
import categories2.CategoriesViewModel
import club.lanvotro.AddGoldMembershipToCartUseCase
import club.lanvotro.AnalyticsTracker
import club.lanvotro.ArgsNavTypeSerializer
import club.lanvotro.AvailableFundsStatusHolder
import club.lanvotro.AvailableFundsStatusUpdater
import club.lanvotro.ClubApiHolder
import club.lanvotro.ClubNetworkHolder
import club.lanvotro.ClubOfferEligibility
import club.lanvotro.ClubSessionRefresher
import club.lanvotro.ClubStateHolder
import club.lanvotro.ClubStateLoader
import club.lanvotro.FlagHolder
import club.lanvotro.FundsStatusResetter
import com.valvotra.modivoapp.feature.search.common.BrandsScreenArgs
import com.valvotra.modivoapp.feature.search.common.CategoriesScreenArgs
import com.valvotra.modivoapp.feature.search.common.SearchScreenArgs
import feature.search.ProductSearchUseCase
import feature.search.SearchNetworkHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parcel.AppNavigator

// Selects which definition this factory builds
class ModuleDefinitions(val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Dispatches on kind: the values 0 through 28 each have their own branch, and every other
     * value, including negatives, falls to the else branch and yields ClubOfferEligibility. The
     * return type is Any, so the caller must cast the result to the concrete type. For example,
     * kind 13 looks up nothing and returns a new ReferenceHolder, while kind 1 resolves seventeen
     * dependencies before it builds CartViewModel.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = when (kind) {
        0 -> {
            // Passing null for both the qualifier and the parameters asks Koin for the default,
            // unqualified binding of the class. If no such definition is reachable from this
            // scope, Koin throws and nothing is built.
            val activityNavigator: ActivityNavigator = scope.get(ActivityNavigator::class, null, null)
            val appNavigator: AppNavigator = scope.get(AppNavigator::class, null, null)
            // ActivityAppNavigator hands activityNavigator to its ScreenNavigator superclass and
            // keeps appNavigator as a public property.
            ActivityAppNavigator(activityNavigator, appNavigator)
        }
        1 -> {
            val cartInteractor: CartInteractor = scope.get(CartInteractor::class, null, null)
            // This asks for the type that kind 0 constructs, so the cart screen depends on a
            // binding for ActivityAppNavigator being present in the scope.
            val activityAppNavigator: ActivityAppNavigator = scope.get(ActivityAppNavigator::class, null, null)
            val updateCartQuantityUseCase: UpdateCartQuantityUseCase = scope.get(UpdateCartQuantityUseCase::class, null, null)
            val checkoutSummaryStateRepository: CheckoutSummaryStateRepository = scope.get(CheckoutSummaryStateRepository::class, null, null)
            val cartTotalsUseCase: CartTotalsUseCase = scope.get(CartTotalsUseCase::class, null, null)
            val cartSummaryUseCase: CartSummaryUseCase = scope.get(CartSummaryUseCase::class, null, null)
            val cartItemCountUseCase: CartItemCountUseCase = scope.get(CartItemCountUseCase::class, null, null)
            val sessionTokensCache: SessionTokensCache = scope.get(SessionTokensCache::class, null, null)
            val cartSource: CartSource = scope.get(CartSource::class, null, null)
            val removeCartItemsUseCase: RemoveCartItemsUseCase = scope.get(RemoveCartItemsUseCase::class, null, null)
            val checkoutPriceRepository: CheckoutPriceRepository = scope.get(CheckoutPriceRepository::class, null, null)
            val checkoutTrackingRepository: CheckoutTrackingRepository = scope.get(CheckoutTrackingRepository::class, null, null)
            val cartRepository2: CartRepository2 = scope.get(CartRepository2::class, null, null)
            val shownAnimationsRepository: ShownAnimationsRepository = scope.get(ShownAnimationsRepository::class, null, null)
            val productCarouselViewModel: ProductCarouselViewModel = scope.get(ProductCarouselViewModel::class, null, null)
            val clubStateLoader: ClubStateLoader = scope.get(ClubStateLoader::class, null, null)
            val selectedMarketRepositoryHolder: SelectedMarketRepositoryHolder = scope.get(SelectedMarketRepositoryHolder::class, null, null)
            // Arguments are passed by position, so their order must follow the CartViewModel
            // constructor. Reordering two arguments of the same type would still compile but would
            // wire the wrong objects.
            CartViewModel(cartInteractor, activityAppNavigator, updateCartQuantityUseCase, checkoutSummaryStateRepository, cartTotalsUseCase, cartSummaryUseCase, cartItemCountUseCase, sessionTokensCache, cartSource, removeCartItemsUseCase, checkoutPriceRepository, checkoutTrackingRepository, cartRepository2, shownAnimationsRepository, productCarouselViewModel, clubStateLoader, selectedMarketRepositoryHolder)
        }
        // Takes the same two inputs as kind 0 but wraps them in BrandsModuleNavigator, which kinds
        // 3 to 6 then request.
        2 -> {
            val activityNavigator: ActivityNavigator = scope.get(ActivityNavigator::class, null, null)
            val appNavigator: AppNavigator = scope.get(AppNavigator::class, null, null)
            BrandsModuleNavigator(activityNavigator, appNavigator)
        }
        // The search menu shares CmsViewModelsProvider and DefaultClientCategoryRepository with
        // the search screen in kind 4.
        3 -> {
            val cmsViewModelsProvider: CmsViewModelsProvider = scope.get(CmsViewModelsProvider::class, null, null)
            val brandsModuleNavigator: BrandsModuleNavigator = scope.get(BrandsModuleNavigator::class, null, null)
            val searchMenuNetworkHolder: SearchMenuNetworkHolder = scope.get(SearchMenuNetworkHolder::class, null, null)
            val defaultClientCategoryRepository: DefaultClientCategoryRepository = scope.get(DefaultClientCategoryRepository::class, null, null)
            SearchMenuViewModel(cmsViewModelsProvider, brandsModuleNavigator, searchMenuNetworkHolder, defaultClientCategoryRepository)
        }
        4 -> {
            // The screen arguments are looked up in the scope, not read from parametersHolder, so
            // a SearchScreenArgs binding must be reachable when this branch runs.
            val searchScreenArgs: SearchScreenArgs = scope.get(SearchScreenArgs::class, null, null)
            val cmsViewModelsProvider: CmsViewModelsProvider = scope.get(CmsViewModelsProvider::class, null, null)
            val brandsModuleNavigator: BrandsModuleNavigator = scope.get(BrandsModuleNavigator::class, null, null)
            val searchNetworkHolder: SearchNetworkHolder = scope.get(SearchNetworkHolder::class, null, null)
            val productSearchUseCase: ProductSearchUseCase = scope.get(ProductSearchUseCase::class, null, null)
            val recentlySearchedRepository: RecentlySearchedRepository = scope.get(RecentlySearchedRepository::class, null, null)
            val defaultClientCategoryRepository: DefaultClientCategoryRepository = scope.get(DefaultClientCategoryRepository::class, null, null)
            val deeplinkBuilder: DeeplinkBuilder = scope.get(DeeplinkBuilder::class, null, null)
            // As in kind 1, the argument order must follow the SearchViewModel constructor.
            SearchViewModel(searchScreenArgs, cmsViewModelsProvider, brandsModuleNavigator, searchNetworkHolder, productSearchUseCase, recentlySearchedRepository, defaultClientCategoryRepository, deeplinkBuilder)
        }
        5 -> {
            // CategoriesScreenArgs is resolved from the scope, so the scope must declare it, like
            // the arguments in kinds 4 and 6.
            val categoriesScreenArgs: CategoriesScreenArgs = scope.get(CategoriesScreenArgs::class, null, null)
            val brandsModuleNavigator: BrandsModuleNavigator = scope.get(BrandsModuleNavigator::class, null, null)
            val categoriesRepository: CategoriesRepository = scope.get(CategoriesRepository::class, null, null)
            CategoriesViewModel(categoriesScreenArgs, brandsModuleNavigator, categoriesRepository)
        }
        6 -> {
            val brandsModuleNavigator: BrandsModuleNavigator = scope.get(BrandsModuleNavigator::class, null, null)
            val getBrandsUseCase: GetBrandsUseCase = scope.get(GetBrandsUseCase::class, null, null)
            // Here the screen arguments are fetched last, but they are still passed last, which
            // matches the order BrandsViewModel takes.
            val brandsScreenArgs: BrandsScreenArgs = scope.get(BrandsScreenArgs::class, null, null)
            BrandsViewModel(brandsModuleNavigator, getBrandsUseCase, brandsScreenArgs)
        }
        // Kinds 7 through 10 each wrap exactly one stored preference or repository in a single
        // object.
        7 -> {
            val appearanceModePreference: AppearanceModePreference = scope.get(AppearanceModePreference::class, null, null)
            AppearanceModeHolder(appearanceModePreference)
        }
        8 -> {
            // Kinds 8 and 9 both build on PreferencesRepository, so both preferences read from
            // whichever instance the scope returns for it.
            val preferencesRepository: PreferencesRepository = scope.get(PreferencesRepository::class, null, null)
            DefaultMarketCodePreference(preferencesRepository)
        }
        9 -> {
            val preferencesRepository: PreferencesRepository = scope.get(PreferencesRepository::class, null, null)
            DefaultCategoryPreference(preferencesRepository)
        }
        10 -> {
            // InstanceIdRepository builds on the preference object, not on PreferencesRepository
            // directly.
            val instanceIdPreference: InstanceIdPreference = scope.get(InstanceIdPreference::class, null, null)
            InstanceIdRepository(instanceIdPreference)
        }
        // Resolving DeeplinkResolver can set off more branches: DeeplinkFetcher is built by kind
        // 12, and OneLinkResolver by kind 14, which in turn needs the ReferenceHolder built by
        // kind 13.
        11 -> {
            val deeplinkFetcher: DeeplinkFetcher = scope.get(DeeplinkFetcher::class, null, null)
            val oneLinkResolver: OneLinkResolver = scope.get(OneLinkResolver::class, null, null)
            val appContextHolder: AppContextHolder = scope.get(AppContextHolder::class, null, null)
            val oneLinkUrlMatcher: OneLinkUrlMatcher = scope.get(OneLinkUrlMatcher::class, null, null)
            // The four dependencies reach the constructor in the order they were fetched.
            DeeplinkResolver(deeplinkFetcher, oneLinkResolver, appContextHolder, oneLinkUrlMatcher)
        }
        12 -> {
            val sessionObserver: SessionObserver = scope.get(SessionObserver::class, null, null)
            // DeeplinkFetcher's only input is the SessionObserver.
            DeeplinkFetcher(sessionObserver)
        }
        // This is the only branch that makes no scope lookups, so it cannot fail on a missing
        // definition.
        13 -> ReferenceHolder()
        14 -> {
            val referenceHolder: ReferenceHolder = scope.get(ReferenceHolder::class, null, null)
            // OneLinkResolver receives the ReferenceHolder from the scope, which kind 13
            // constructs.
            OneLinkResolver(referenceHolder)
        }
        // ClubSessionRefresher combines the club data source with the cached user, the token
        // refresher and the session token store.
        15 -> {
            val clubRepository: ClubRepository = scope.get(ClubRepository::class, null, null)
            val userCache: UserCache = scope.get(UserCache::class, null, null)
            val tokenRefresher: TokenRefresher = scope.get(TokenRefresher::class, null, null)
            val sessionTokensRepository: SessionTokensRepository = scope.get(SessionTokensRepository::class, null, null)
            ClubSessionRefresher(clubRepository, userCache, tokenRefresher, sessionTokensRepository)
        }
        16 -> {
            val clubRepository: ClubRepository = scope.get(ClubRepository::class, null, null)
            // ClubNetworkHolder wraps the ClubRepository that kind 27 builds.
            ClubNetworkHolder(clubRepository)
        }
        17 -> {
            val userSessionRefresher: UserSessionRefresher = scope.get(UserSessionRefresher::class, null, null)
            ClubStateHolder()
        }
        18 -> {
            val selectedMarketRepository: SelectedMarketRepository = scope.get(SelectedMarketRepository::class, null, null)
            val userSessionRefresher: UserSessionRefresher = scope.get(UserSessionRefresher::class, null, null)
            // ClubStateLoader is requested by kinds 1, 20 and the else branch, so building any of
            // them first resolves the selected market repository and the session refresher.
            ClubStateLoader(selectedMarketRepository, userSessionRefresher)
        }
        19 -> {
            // The funds chain runs downward: FundsStatusStore (kind 19) needs FundsStatusProducer
            // (kind 20), which needs ClubStateLoader (kind 18) and ClubRepository (kind 27). None
            // of these asks back for the store, so resolution reaches LocalStore and stops.
            val fundsStatusProducer: FundsStatusProducer = scope.get(FundsStatusProducer::class, null, null)
            FundsStatusStore(fundsStatusProducer)
        }
        20 -> {
            val selectedMarketRepository: SelectedMarketRepository = scope.get(SelectedMarketRepository::class, null, null)
            val clubStateLoader: ClubStateLoader = scope.get(ClubStateLoader::class, null, null)
            val clubRepository: ClubRepository = scope.get(ClubRepository::class, null, null)
            FundsStatusProducer(selectedMarketRepository, clubStateLoader, clubRepository)
        }
        21 -> {
            val fundsStatusStore: FundsStatusStore = scope.get(FundsStatusStore::class, null, null)
            // Kinds 21, 22 and 23 each wrap the same FundsStatusStore lookup, so whether they
            // share one store depends on the binding the scope returns.
            AvailableFundsStatusHolder(fundsStatusStore)
        }
        22 -> {
            val fundsStatusStore: FundsStatusStore = scope.get(FundsStatusStore::class, null, null)
            AvailableFundsStatusUpdater(fundsStatusStore)
        }
        23 -> {
            val fundsStatusStore: FundsStatusStore = scope.get(FundsStatusStore::class, null, null)
            FundsStatusResetter(fundsStatusStore)
        }
        24 -> {
            val clubRepository: ClubRepository = scope.get(ClubRepository::class, null, null)
            val userSessionRefresher: UserSessionRefresher = scope.get(UserSessionRefresher::class, null, null)
            // Asking for FundsStatusResetter runs the whole store chain through kinds 23, 19, 20,
            // 18 and 27 before AnalyticsTracker is built.
            val fundsStatusResetter: FundsStatusResetter = scope.get(FundsStatusResetter::class, null, null)
            AnalyticsTracker(clubRepository, userSessionRefresher, fundsStatusResetter)
        }
        25 -> {
            val clubRepository: ClubRepository = scope.get(ClubRepository::class, null, null)
            ArgsNavTypeSerializer()
        }
        26 -> {
            val clubRepository: ClubRepository = scope.get(ClubRepository::class, null, null)
            val cartRepository2: CartRepository2 = scope.get(CartRepository2::class, null, null)
            // AddGoldMembershipToCartUseCase joins club data with the cart repository that
            // CartViewModel in kind 1 also receives.
            AddGoldMembershipToCartUseCase(clubRepository, cartRepository2)
        }
        27 -> {
            val localStore: LocalStore = scope.get(LocalStore::class, null, null)
            // ClubRepository depends only on LocalStore. It is the most shared club dependency
            // here, requested by kinds 15, 16, 20, 24, 26 and 28, among others.
            ClubRepository(localStore)
        }
        28 -> {
            val clubRepository: ClubRepository = scope.get(ClubRepository::class, null, null)
            // ClubApiHolder, like ClubNetworkHolder in kind 16, takes only the repository.
            ClubApiHolder(clubRepository)
        }
        else -> {
            // The catch-all branch: any kind that matches no number above, whether 29, 100 or -1,
            // builds ClubOfferEligibility, so an unexpected kind returns this object instead of
            // failing.
            val flagHolder: FlagHolder = scope.get(FlagHolder::class, null, null)
            val clubOfferLaunchPreference: ClubOfferLaunchPreference = scope.get(ClubOfferLaunchPreference::class, null, null)
            val getOrInitAppStatsUseCase: GetOrInitAppStatsUseCase = scope.get(GetOrInitAppStatsUseCase::class, null, null)
            val clubStateLoader: ClubStateLoader = scope.get(ClubStateLoader::class, null, null)
            // ClubOfferEligibility needs four dependencies, including the launch preference and
            // the app stats use case, together with ClubStateLoader.
            ClubOfferEligibility(flagHolder, clubOfferLaunchPreference, getOrInitAppStatsUseCase, clubStateLoader)
        }
    }
}
