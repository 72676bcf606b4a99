package app.feature.di

// import api.AdsService
// import api.BffRequestFactory
// import api.CmsService
import app.di9.StatsServiceFactory
import app.startup.AppLanguageUpdater
import market2.MarketSelectionViewModel
import app.onboarding.countryselect.CountryListViewModel
import app.analytics2.CyraVanEventService
import app.cyravan.CyraVanConfigurator
import app.cyravan.RetailConfiguratorHolder
import app.locale2.AppConfigurator
import app.locale2.InvalidateAppLanguageUseCase
import ixlera.UpdateIxleraApiKeyUseCase
import account2.AccountFetcher
import account2.AccountLoader
import account2.AccountNetworkHolder
import account2.AccountNetworkWrapper
import accountnetwork.AccountNetwork
import api.ConfigStore
import app.json.adapters.MoshiProviderFunction
import app.json.adapters.StoreDetailsSectionItemAdapter
import com.valvotra.api.model.APIStoreDetailsSectionItem
import kotlin.jvm.internal.Ref
import app.network.HttpClientHolder
import analytics.properties.StateHolder
import app.checkout.CheckoutAnalyticsRepository
import app.checkout.CheckoutPaymentUseCase
import app.checkout.CheckoutStatusUseCase
import app.checkout.CheckoutSummaryUseCase
import app.checkout.GiftCardRepository
import app.checkout.LoadCartUseCase
import app.checkout.SetDeliveryMethodUseCase
import app.checkout.SetDeliveryPointUseCase
import app.checkout.SubmitCheckoutUseCase
import app.dispatch6.AddGiftCardViewModel
import checkout3.CheckoutRepository
import org.koin.core.module.dsl.viewModel
import services.CheckoutService
import services.AdsService
import services.CmsService
// import api.ImageRequest
import app.adddiscount.AddDiscountViewModel
// import app.brands.GetBrandsUseCase
import app.cms.CmsCategoriesLoader
import app.cms3.CmsPageFetcher
import app.home3.BffOkHttpHolder
import app.home3.HomeCategoriesLoader
import app.listing.ListingUseCase
import app.cart5.CartNetwork
import app.cart5.CartRepository
import app.cart5.QuantityUpdater
import app.cart7.CartFetcher
import cart.analytics.CartEventPublisher
import app.market.selection.GetSelectedMarketUseCase
import app.market.selection.RefreshSelectedMarketUseCase
import app.market.selection.UpdateMarketSearchHistoryUseCase
import app.markets.AppConfigRepository
import app.markets.DefaultClientCategoryLocalRepository
import app.markets.DefaultClientCategoryRepository
import app.markets.MarketsRepository
import app.markets.SelectedMarketLocalRepository
import app.markets.SelectedMarketRepository
// import app.search.SearchBrandLoader
import app.searchmenu.SearchMenuNetworkHolder
// import apperror.AppErrorViewModel
import categories.CategoriesRepository
import app.core2.AppActivityNavigator
import app.elverix.ElveRixViewModel
import app.elverix.ForcedUpdateViewModel
import appconfig.GetAppConfigUseCase
import appinfo.AppInfoProvider
import appupdate.AppUpdateChecker
import appupdate.AppUpdateConfigStore
import appupdate.ClearAppUpdateConfigCachedValueUseCase
import appupdate.StoreAppUpdateConfigUseCase
import com.valvotra.modivoapp.feature.elveRix.ElveRixScreenArgs
import com.valvotra.modivoapp.feature.elveRix.ForcedConfigUpdateArgs
import marketlist.ClearMarketRepositoriesCacheUseCase
import marketlist.ConsumeSoftUpdateMarketListUseCase
import marketlist.GetSoftUpdateMarketListUseCase
import marketlist.SoftUpdateMarketListStore
import marketselection.SaveSelectedMarketUseCase
import softupdate.ConsumeSoftUpdateConfigUseCase
import network.CategoriesNetwork
import discount.DiscountEventTracker
// import discount.DiscountNavigator
import app.uuid.GetIxleraUUIDUseCase
import feature.search.ProductSearchUseCase
import feature.search.SearchNetworkHolder
import feature.search.network.SearchNetwork
// import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import android.content.Context
import app.data.repository.DefaultCategoryPreference
import app.data.repository.DefaultMarketCodePreference
import app.data.repository.RecentSearchWriter
import app.address.DeeplinkParser
import app.database.AppConfig
import appcontext.AppContextWrapper
import app.di11.MoshiHolder
import com.squareup.moshi.Moshi
import api.serializers.ApiValueAdapter
import app.json.adapters.addValueWrappers
import app.json.adapters.CmsComponentJsonAdapter
import app.json.adapters.CmsImageGridItemJsonAdapter
import app.json.adapters.LegacyCmsComponentAdapter
import app.json.adapters.NearestPointsAdapter
import app.json.adapters.PaymentAdditionalDataAdapter
import app.json.adapters.ProductListingItemAdapter
import app.json.adapters.PageComponentAdapter
import app.json.adapters.CreateUserAddressAdapter
import com.valvotra.api.model.APICmsPageComponent
import com.valvotra.api.model.APICreateUserAddress
import com.valvotra.api.model.APIProductListingItem
import app.json.adapters.ThemeMediaLinkAdapter
import com.valvotra.api.model.APICmsImageGridItem
import com.valvotra.api.model.APILegacyCmsComponent
import com.valvotra.api.model.APINearestPoints
import com.valvotra.api.model.APIPaymentAdditionalData
import com.valvotra.api.model.APIThemeMediaLink
import app.json.adapters.MediaLinkAdapter
import app.json.adapters.ProductDetailsSectionItemAdapter
import app.json.adapters.SearchAppliedFilterAdapter
import app.json.adapters.SearchFilterAdapter
import app.json.adapters.SelectedPointAdapter
import com.valvotra.api.model.APICmsComponent
import com.valvotra.api.model.APIMediaLink
import com.valvotra.api.model.APIProductDetailsSectionItem
import com.valvotra.api.model.APISearchAppliedFilter
import com.valvotra.api.model.APISearchFilter
import com.valvotra.api.model.APISelectedPoint
import java.math.BigDecimal
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.koin.androidContext
import analytics.handler.ClockProvider
import app.di.FavouritesComponentArgs
import app.di.FavouritesComponentOperations
import app.di.FavouritesViewModel
import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs
import app.favourites.FavouriteProductIdStore
import app.favourites.FavouritesUpdateSuspend
import app.favourites.FavouritesRepository
import app.favourites.sync.FavouritesHolder
import app.favourites.sync.FavouritesSyncLauncher
import app.favourites.sync.FavouritesSyncObserver
import app.favourites.sync.FavouritesSynchronizer
import app.favourites.sync.SyncFavouritesIfNeeded
import app.favourites.sync.SynchronizeFavouritesUseCase
import app.flag.NotificationPromptGate
import app.menu.BottomBarPanelViewModel
import services.FavouritesService
import app.auth.session.SessionTokenManager
import app.auth3.TokenRefresher
import app.context.AppContextHolder
import app.headers.HeaderSettings
import app.network.AppConfigNetwork
import appupdate.AppConfigStore
import auth.AuthProvider
import app.apiservice.Gateway
import api.continuation.AuthApiClient
import api.continuation.SsoLoginUseCase
import api.continuation.SsoRegistrationUseCase
import account.signout.SignOutOfflineUseCase
import account.signout.SignOutUseCase
import app.auth.AuthHolder
import app.auth2.UserSessionRefresher
import app.auth2.RequestPasswordResetUseCase
import mydata.MyDataViewModel
import app.auth2.PasswordResetUseCase
import app.auth2.ValidateResetPasswordTokenUseCase
import app.auth2.EmailResolver
import app.auth2.SignUpUseCase
import app.auth2.SignUpWithConsentsUseCase
import app.auth2.SimpleAuthLogin
import analytics.IxleraSimpleAuth
import club.lanvotro.ClubStateLoader
import app.club2.FundsStatusProducer
import app.club2.FundsStatusStore
import app.club2.JalreNoRepository
import club.lanvotro.AddGoldMembershipToCartUseCase
import club.lanvotro.AnalyticsTracker
import club.lanvotro.FundsStatusResetter
import club.lanvotro.PriceFormatter
import clubservice.LocalStore
import app.json.adapters.UserAddressAdapter
import app.json.adapters.UnknownTypeEnumAdapterFactory
import com.valvotra.api.model.APIUserAddress
import auth.LocalRepository
import auth.RecentlyViewedSource
import bff.BffClientDependencies
import bff.BffHeaders
import bff.BffHeadersValueProvider
import bff.BffOkHttpProvider
import bff.BffRetrofitProvider
import imageclient.ImageClientSettings
import java.util.Date
import api.serializers.IsoDateAdapter
import kotlinx.coroutines.runBlocking
import serverconfig.ServerBaseConfigProvider
import signout.SessionTokensRepository
import usecase.CleanUserSessionUseCase
import signout.KoinLazyHolder
import auth.AuthRequestHandler
import auth.DefaultAuthRequestHandler
import app.webview.auth.HttpAuthViewModel
import app.appearance.AppearanceModeHolder
import app.welleto.WelleToViewModel
import app.checkout.klarna.KlarnaPaymentViewModel
import app.cookies.CookiesFlow
import app.cookie.consent.CookieConsentViewModel
import app.cookie.consent.GetCookieConsentValidityStatusUseCase
import app.model.ReferenceHolder
import com.valvotra.modivoapp.feature.checkout.common.KlarnaPaymentScreenArgs
import session.SessionObserver
import app.attribution.AttributionListener
import app.attribution.OneLinkDeepLinkHandler
import app.events2.PushRegistrationListener
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.deeplink.DeepLinkListener
import app.cart6.AddToCartUseCase
import app.cart6.ClearCartUseCase
import app.cart6.CartItemCountUseCase
import app.cart6.CartSummaryUseCase
import app.cart6.CartTotalsUseCase
import app.cart6.RemoveCartItemsUseCase
import app.cart6.RemoveFromCartUseCase
import app.cart6.UpdateCartQuantityUseCase
import market.MarketCellsLoader
import cart.CartComponentViewModel
import cart.CartComponentViewModelArgs
import club.lanvotro.FlagHolder as ClubFlagHolder
import app.data.repository.ClubOfferLaunchPreference
import usecase.StoreInfoAboutModivoClubOfferShownUseCase
import navigation.GoldMembershipOfferNavigator
import app.membership.GoldMembershipOfferViewModel
import app.navigation.destination.ProtocolNegotiator
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs

object ApplicationModule {
    // Entries whose classes do not build yet stand commented and come back as their classes build;
    // DiscountNavigator is registered by discount.DiscountModule.
    val module: Module get() = module {
        // Singles are created lazily on first request and then shared for the life of the Koin
        // context.
        single { MarketsRepository(get(), get()) }
        single { AppConfigRepository(get(), get()) }
        single { SelectedMarketRepository(get(), get()) }
        single { SelectedMarketLocalRepository(get(), get()) }
        single { DefaultClientCategoryRepository(get(), get()) }
        single { DefaultClientCategoryLocalRepository(get(), get()) }
        single { GetSelectedMarketUseCase(get()) }
        // The market list's cells.
        single { MarketCellsLoader(get(), get()) }
        // The app's database and the stores on it (mod_storage_v2.db, opened as plain SQLite: SQLCipher's
        // native library is built for Android only).
        single { AppConfig(androidContext().openOrCreateDatabase("mod_storage_v2.db", Context.MODE_PRIVATE, null)) }
        // The stores on it, the providers and the preferences are app.market.AppModule's; the deeplink
        // parser that its recent searches take.
        single { DeeplinkParser }
        single { DefaultMarketCodePreference(get()) }
        single { DefaultCategoryPreference(get()) }
        single { AppContextWrapper(androidContext()) }
        // The program's parser: one Moshi with its ISO 8601 date adapter, BigDecimal (kind 0 of the
        // API value adapter) and the API's value wrappers, the replies' sealed types (each adapter
        // reads its payload through the Moshi it is registered in, handed on once built), the API
        // enums' UNKNOWN_TYPE for values they do not list and the Kotlin adapter factory, shared by
        // every caller.
        single {
            val built = Ref.ObjectRef<Moshi>()
            val provider = MoshiProviderFunction(built)
            MoshiHolder(Moshi.Builder().add(Date::class.java, IsoDateAdapter().nullSafe())
                .add(BigDecimal::class.java, ApiValueAdapter(0).nullSafe())
                .addValueWrappers()
                .add(APIMediaLink::class.java, MediaLinkAdapter(provider).nullSafe())
                .add(APIProductDetailsSectionItem::class.java, ProductDetailsSectionItemAdapter(provider).nullSafe())
                .add(APICmsComponent::class.java, CmsComponentJsonAdapter(provider).nullSafe())
                .add(APIStoreDetailsSectionItem::class.java, StoreDetailsSectionItemAdapter(provider).nullSafe())
                .add(APISearchFilter::class.java, SearchFilterAdapter(provider).nullSafe())
                .add(APISearchAppliedFilter::class.java, SearchAppliedFilterAdapter(provider).nullSafe())
                .add(APISelectedPoint::class.java, SelectedPointAdapter(provider).nullSafe())
                .add(APIUserAddress::class.java, UserAddressAdapter(provider).nullSafe())
                .add(APINearestPoints::class.java, NearestPointsAdapter(provider).nullSafe())
                .add(APILegacyCmsComponent::class.java, LegacyCmsComponentAdapter(provider).nullSafe())
                .add(APIThemeMediaLink::class.java, ThemeMediaLinkAdapter(provider).nullSafe())
                .add(APIPaymentAdditionalData::class.java, PaymentAdditionalDataAdapter(provider).nullSafe())
                .add(APICmsImageGridItem::class.java, CmsImageGridItemJsonAdapter(provider).nullSafe())
                .add(APIProductListingItem::class.java, ProductListingItemAdapter(provider).nullSafe())
                .add(APICmsPageComponent::class.java, PageComponentAdapter(provider).nullSafe())
                .add(APICreateUserAddress::class.java, CreateUserAddressAdapter(provider).nullSafe())
                .add(UnknownTypeEnumAdapterFactory)
                .add(KotlinJsonAdapterFactory()).build().also { built.element = it })
        }
        // The configuration update (ElveRix) and the forced update screen over it.
        single { AppInfoProvider(get()) }
        single { AppUpdateConfigStore(get(), get()) }
        // The update config as the app version settings read it.
        single { RecentSearchWriter(get(), get()) }
        single { SoftUpdateMarketListStore(get(), get()) }
        factory { GetAppConfigUseCase(get()) }
        factory { StoreAppUpdateConfigUseCase(get()) }
        factory { ClearAppUpdateConfigCachedValueUseCase(get()) }
        factory { GetSoftUpdateMarketListUseCase(get()) }
        factory { ConsumeSoftUpdateMarketListUseCase(get()) }
        factory { ClearMarketRepositoriesCacheUseCase(get()) }
        factory { ConsumeSoftUpdateConfigUseCase(get()) }
        factory { SaveSelectedMarketUseCase(get()) }
        single { AppUpdateChecker(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        factory { AppActivityNavigator(get(), get()) }
        viewModel { (args: ForcedConfigUpdateArgs) -> ForcedUpdateViewModel(args, get(), get(), get()) }
        viewModel { (args: ElveRixScreenArgs) -> ElveRixViewModel(args, get(), get(), get()) }
        // The web payment screen's HTTP auth requests and the appearance settings (over
        // app.market.AppModule's preference and provider).
        single<AuthRequestHandler> { DefaultAuthRequestHandler() }
        viewModel { HttpAuthViewModel(get(), get()) }
        single { AppearanceModeHolder(get()) }
        viewModel { WelleToViewModel(get(), get()) }
        // The cookie consent flow and the Klarna payment screen (whose CheckoutNavigator is a
        // ScreenNavigator).
        factory { CookiesFlow(get()) }
        // The stored consent check that App.onCreate runs.
        single { GetCookieConsentValidityStatusUseCase(get()) }
        single { CookieConsentViewModel(get()) }
        viewModel { (args: KlarnaPaymentScreenArgs) -> KlarnaPaymentViewModel(args, get()) }
        // What app.di20.DiModules' deeplink fetcher and OneLink resolver take.
        single { SessionObserver(get()) }
        single { ReferenceHolder() }
        // The attribution SDK's listeners that App.onCreate hands on; the OneLink handler fills the
        // holder above.
        single<DeepLinkListener> { OneLinkDeepLinkHandler(get()) }
        single<AppsFlyerConversionListener> { AttributionListener() }
        // The marketing SDK's push registration listener.
        single { PushRegistrationListener(get(), get()) }
        // The current-screen holder that app.analytics2's trackers share.
        single { ProtocolNegotiator() }
        // Applying a market: AppConfigurator, InvalidateAppLanguageUseCase, CyraVanConfigurator,
        // RetailConfiguratorHolder, the event service and the Ixlera key use case.
        single { CyraVanEventService() }
        single { CyraVanConfigurator(get(), get(), get(), get(), get()) }
        single { RetailConfiguratorHolder(get()) }
        single { UpdateIxleraApiKeyUseCase() }
        single { InvalidateAppLanguageUseCase(get()) }
        single { AppConfigurator(get(), get(), get()) }
        // The app language at start (app.di9.StatsServiceFactory defines it).
        single { StatsServiceFactory().invoke(this, it) as AppLanguageUpdater }
        // Needs three injected dependencies, all resolved by type.
        single {
            UpdateMarketSearchHistoryUseCase(get(), get(), get())
        }
        single { RefreshSelectedMarketUseCase(get(), get()) }
        // The market selection (a factory; the country list's view model takes it).
        factory { MarketSelectionViewModel(get(), get()) }
        // The onboarding country list over it (its screen asks koinViewModel for it).
        viewModel { CountryListViewModel(get(), get()) }

        single { CategoriesNetwork(get()) }
        single { CmsCategoriesLoader(get()) }
        // The home page.
        single { CmsPageFetcher(get()) }
        // The home screen's loader.
        single { BffOkHttpHolder(get()) }
        single { HomeCategoriesLoader(get(), get(), get()) }
        single { SearchNetwork(get(), get()) }
        // single { SearchBrandLoader(get()) }
        single { CategoriesRepository(get()) }
        single { SearchMenuNetworkHolder(get()) }
        single { SearchNetworkHolder(get()) }
        single { ProductSearchUseCase(get(), get()) }
        // The id it reads (app.uuid.IxleraUuid) is bound by no module.
        factory { GetIxleraUUIDUseCase(get()) }
        // single { GetBrandsUseCase(get()) }
        // View models are registered separately from singles so each screen owner gets its own
        // instance.
        // viewModel {
            // AppErrorViewModel(
                // get(),
                // get()
            // )
        // }

        // single { DiscountNavigator(get(), get()) }
        // Has no dependencies, so it can be created without resolving anything else.
        single { DiscountEventTracker }
        viewModel {
            AddDiscountViewModel(
                get(),
                get(),
                get(),
                get()
            )
        }
        // The discount code's use case and the cart repository under it (its quantity preference is
        // app.market.AppModule's).
        single { CartFetcher(get()) }
        // The quantity an earlier run stored is read in first (App.onCreate launches QuantityUpdater).
        single { CartRepository(get(), get(), get(), get()).also { runBlocking { QuantityUpdater(it).update() } } }
        single { CartNetwork(get()) }
        single { CartEventPublisher() }
        // The cart's use cases and the add-to-cart component that the bottom bar and the listings ask
        // for with their callbacks.
        factory { AddToCartUseCase(get()) }
        factory { ClearCartUseCase(get()) }
        // The other cart use cases over the same repository.
        factory { CartItemCountUseCase(get()) }
        factory { RemoveCartItemsUseCase(get(), get()) }
        factory { RemoveFromCartUseCase(get()) }
        factory { UpdateCartQuantityUseCase(get()) }
        factory { CartTotalsUseCase(get()) }
        factory { CartSummaryUseCase(get()) }
        factory { (args: CartComponentViewModelArgs) -> CartComponentViewModel(args, get(), get(), get()) }

        // Has no constructor dependencies, so one shared instance is built without resolving
        // anything.
        single { ListingUseCase() }

        // Network services are also singles, so all consumers share one instance of each.
        single { AdsService(get()) }
        single { HttpClientHolder(get()) }
        // single { CmsService(get()) }
        single { ConfigStore(get()) }
        single { CheckoutService(get()) }
        single { CmsService(get()) }
        // The cashback tracker that the checkout replies refresh.
        single { StateHolder() }
        single { CheckoutRepository(get(), get(), get()) }
        single { CheckoutStatusUseCase(get()) }
        single { CheckoutSummaryUseCase(get()) }
        single { SetDeliveryMethodUseCase(get()) }
        single { SetDeliveryPointUseCase(get()) }
        single { CheckoutPaymentUseCase(get()) }
        single { CheckoutAnalyticsRepository(get()) }
        single { GiftCardRepository(get()) }
        // The address saves.
        single { SubmitCheckoutUseCase(get()) }
        single { LoadCartUseCase(get()) }
        viewModel { AddGiftCardViewModel(get(), get()) }
        // single { BffRequestFactory(get()) }
        // single { ImageRequest(get()) }

        // The BFF network layer: the header values,
        // the authorization and refresh-token interceptors, HeaderSettings as the client creator,
        // the OkHttp clients and the Retrofit the services create their APIs from. The base URL is
        // the selected market's, else the manifest's bff.baseUrl setting.
        single { AppConfigStore(get()) }
        single { AppContextHolder(androidContext()) }
        single {
            ServerBaseConfigProvider(androidContext().applicationInfo.metaData?.getString("bff.baseUrl").orEmpty()) {
                runBlocking { get<SelectedMarketLocalRepository>().getSelectedMarketOrNull()?.baseUrl }
            }
        }
        single { BffHeadersValueProvider(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single { BffHeaders(get()) }
        single { SessionTokensRepository(get()) }
        single { LocalRepository(get()) }
        single { CleanUserSessionUseCase(KoinLazyHolder()) }
        single { SessionTokenManager(get(), get()) }
        single { RecentlyViewedSource(get()) }
        single { AuthProvider(get()) }
        single { TokenRefresher(get()) }
        single { Gateway(get()) }
        single { AuthApiClient(get(), get()) }
        single { UserSessionRefresher(get(), get(), get()) }
        single { RequestPasswordResetUseCase(get()) }
        single { PasswordResetUseCase(get()) }
        single { ValidateResetPasswordTokenUseCase(get()) }
        // The sign-in chooser's e-mail check.
        single { EmailResolver(get()) }
        // The e-mail login and registration and what follows any login.
        single { SignUpUseCase(get(), get()) }
        single { SignUpWithConsentsUseCase(get(), get()) }
        single { SsoLoginUseCase(get(), get()) }
        single { SsoRegistrationUseCase(get(), get()) }
        // Sign-out, online and offline.
        single { AuthHolder(get()) }
        single { SignOutUseCase(get(), get(), get()) }
        single { SignOutOfflineUseCase(get(), get(), get(), get(), get(), get(), get(), get()) }
        single { SimpleAuthLogin(get(), get(), get(), get(), get(), get(), get()) }
        single { IxleraSimpleAuth() }
        single { ClubStateLoader(get(), get()) }
        // The club's gift card activation, its funds status, the gold card for the cart and the club
        // sign-up's session refresh.
        single { LocalStore(get()) }
        single { JalreNoRepository(get()) }
        single { FundsStatusProducer(get(), get(), get()) }
        single { FundsStatusStore(get()) }
        single { FundsStatusResetter(get()) }
        single { AnalyticsTracker(get(), get(), get()) }
        single { AddGoldMembershipToCartUseCase(get(), get()) }
        // The gold membership offer, the club's shown-offer flag and its launch.
        single { ClubFlagHolder() }
        single { ClubOfferLaunchPreference(get()) }
        factory { StoreInfoAboutModivoClubOfferShownUseCase(get(), get(), get()) }
        factory { GoldMembershipOfferNavigator(get()) }
        viewModel { (args: GoldMembershipOfferArgs) -> GoldMembershipOfferViewModel(args, get(), get(), get(), get()) }
        // What app.home.homeModule's view model takes: the funds status, the currency banner, the club
        // offer, the load trace.
        single { club.lanvotro.AvailableFundsStatusHolder(get()) }
        single { club.lanvotro.AvailableFundsStatusUpdater(get()) }
        single { app.cms3.SessionStore() }
        single { app.home3.MarketAwareCurrencyBannerHolder(get(), get()) }
        single { app.home3.CurrencyBannerStateHolder(get()) }
        factory { club.lanvotro.JalreNoOfferEligibility(get(), get(), get()) }
        single { app.checkout.CheckoutTrackingRepository() }
        factory { app.navigation2.AppFlowNavigator(get(), get()) }
        single { PriceFormatter(get(), get(), get(), get()) }
        single { BffClientDependencies(get(), null, get(), get(), null, null) }
        single { ImageClientSettings() }
        single { HeaderSettings(get(), get()) }
        single { BffOkHttpProvider(get<HeaderSettings>()) }
        single { get<BffOkHttpProvider>().okHttpClient.value }
        single { BffRetrofitProvider(get(), get(), get()) }
        single { AppConfigNetwork(get()) }
        // The account's promotion loader and the holders over its network.
        single { AccountNetwork(get()) }
        single { AccountNetworkHolder(get()) }
        single { AccountNetworkWrapper(get()) }
        single { AccountLoader(get(), get()) }
        single { AccountFetcher(get(), get(), get(), get(), get()) }
        // The my-data screen's view model.
        viewModel { MyDataViewModel(get(), get(), get()) }

        // The favourites store, its sync and the component that adds and removes (app.di.AppModules
        // declares them too; its lines for them stand commented, its FavouritesLoader is live).
        single { FavouritesService(get()) }
        // The ids an earlier run stored are read in first (App.onCreate launches FavouritesUpdateSuspend).
        single { FavouriteProductIdStore(get()).also { runBlocking { FavouritesUpdateSuspend(it, it)(this) } } }
        single { FavouritesRepository(get()) }
        single { FavouritesSyncLauncher(get(), get(), get()) }
        single { SynchronizeFavouritesUseCase(get()) }
        single { FavouritesSynchronizer(get(), get(), get()) }
        single { SyncFavouritesIfNeeded(get(), get()) }
        single { FavouritesHolder(get()) }
        single { FavouritesSyncObserver(get(), get()) }
        single { ClockProvider() }
        single { NotificationPromptGate(get(), get(), get()) }
        single { FavouritesComponentOperations(get(), get(), get(), get(), get(), get(), get(), get()) }
        // The bottom bar and the listings ask for it with their own failure callbacks.
        viewModel { (args: FavouritesComponentArgs) -> FavouritesViewModel(args, get()) }
        // The favourites screen's view model; its cms models are the carousel module's.
        viewModel { (args: FavouritesArgs) -> app.favourites2.FavouritesViewModel(args, get(), get(), get(), get(), get()) }
        // Asks Koin for its favourites and cart counters when it is created.
        viewModel { BottomBarPanelViewModel(get(), get(), get()) }
    }
}
