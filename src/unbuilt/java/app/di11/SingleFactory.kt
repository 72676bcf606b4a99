/*
 * Builds one dependency object for each integer kind by taking its constructor arguments from a
 * Koin scope, so one class can act as the factory function for many definitions. Every argument
 * comes from an unqualified scope.get call, so each required type needs a default binding in the
 * scope. The results form chains: kind 6 yields HeaderSettings, kind 7 wraps it in
 * BffOkHttpProvider, and kind 13 turns that into BffRetrofitProvider, which many other kinds use.
 * Kinds 0 to 28 each map to one type, and any other value falls through to AdViewReporter.
 */
package app.di11

import checkout.AppConfigNetwork
import checkout.CheckoutDispatchers

import bff.BffClientDependencies
import bff.BffHeaders
import bff.BffHeadersValueProvider
import bff.BffOkHttpProvider
import bff.BffRetrofitProvider

import api.AdsService
import api.AuthProvider
import api.CacheStore
import api.ConfigStore
import api.ConnectionPool
import api.EventListener
import api.Gateway
import app.network.HttpClientHolder
import api.ImageClientSettings
import api.LocalStore
import api.PreferenceStore
import api.RemoteSource
import api.SessionObserver
import api.UserDao

import app.markets.DefaultClientCategoryRepository
import app.markets.SelectedMarketRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import app.auth.session.SessionTokenManager

import account2.AccountFetcher
import account2.AccountLoader
import account2.AccountNetworkHolder
import account2.AccountNetworkWrapper

import app.data.repository.InstanceIdPreference
import app.data.repository.RecentSearchWriter

import app.auth3.TokenRefresher
import signout.SessionTokensRepository
import recent.LocalRepository
import recent.RecentlyViewedSource
import app.headers.HeaderSettings
import app.di9.ModuleUtils
import account.AccountNetwork
import app.context.AppContextHolder
import app.context.NotificationsChecker
import talrolin.AdViewReporter
import talrolin.ProductListingService
import app.productlisting2.AdReportViewsSender
import app.productlisting2.ProductListingDataSource
import app.productlisting2.ProductListingUseCase
import tracking.GetSyneriseUUIDUseCase
import io.ReportController

// Each kind builds one single definition from the dependencies resolved in the scope.
class SingleFactory(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Koin calls this with the scope the definition is resolved in. Each call runs a constructor,
     * and whether the result is reused depends on how the definition was registered, not on this
     * method.
     */
    override operator fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // Only kind, fixed when the factory is created, picks the branch; for example
        // SingleFactory(12) returns a Gateway and SingleFactory(99) reaches the else branch.
        when (kind) {
            0 -> {
                // Passing null for both the qualifier and the parameters asks Koin for the default
                // BffRetrofitProvider binding; if none is registered, get throws instead of
                // returning null.
                val retrofitProvider = scope.get<BffRetrofitProvider>(null, null)
                return LocalStore(retrofitProvider)
            }
            1 -> {
                val retrofitProvider = scope.get<BffRetrofitProvider>(null, null)
                return PreferenceStore(retrofitProvider)
            }
            2 -> {
                val authProvider = scope.get<AuthProvider>(null, null)
                // Kind 11 builds AuthProvider from BffRetrofitProvider, so when both come from
                // this class, resolving kind 2 also resolves the Retrofit chain.
                return TokenRefresher(authProvider)
            }
            3 -> {
                val retrofitProvider = scope.get<BffRetrofitProvider>(null, null)
                return RemoteSource(retrofitProvider)
            }
            4 -> {
                val sessionTokensRepository = scope.get<SessionTokensRepository>(null, null)
                return LocalRepository(sessionTokensRepository)
            }
            5 -> {
                val sessionTokenManager = scope.get<SessionTokenManager>(null, null)
                return RecentlyViewedSource(sessionTokenManager)
            }
            6 -> {
                val bffClientDependencies = scope.get<BffClientDependencies>(null, null)
                val imageClientSettings = scope.get<ImageClientSettings>(null, null)
                // HeaderSettings is the start of the HTTP chain that kinds 7 and 13 extend, so a
                // missing ImageClientSettings or BffClientDependencies binding also breaks those
                // kinds.
                return HeaderSettings(bffClientDependencies, imageClientSettings)
            }
            7 -> {
                val headerSettings = scope.get<HeaderSettings>(null, null)
                // This branch succeeds only if a HeaderSettings binding, such as kind 6, is
                // registered.
                return BffOkHttpProvider(headerSettings)
            }
            8 -> {
                val headersValueProvider = scope.get<BffHeadersValueProvider>(null, null)
                return BffHeaders(headersValueProvider)
            }
            9 -> {
                val configStore = scope.get<ConfigStore>(null, null)
                return AppConfigNetwork(configStore)
            }
            10 -> {
                val remoteSource = scope.get<RemoteSource>(null, null)
                val httpClientHolder = scope.get<HttpClientHolder>(null, null)
                // Kind 3 produces RemoteSource from the Retrofit provider, so this branch sits two
                // levels above BffRetrofitProvider.
                return CheckoutDispatchers(remoteSource, httpClientHolder)
            }
            11 -> {
                val retrofitProvider = scope.get<BffRetrofitProvider>(null, null)
                return AuthProvider(retrofitProvider)
            }
            12 -> {
                val retrofitProvider = scope.get<BffRetrofitProvider>(null, null)
                return Gateway(retrofitProvider)
            }
            13 -> {
                val bffOkHttpProvider = scope.get<BffOkHttpProvider>(null, null)
                val moduleUtils = scope.get<ModuleUtils>(null, null)
                val moshiHolder = scope.get<MoshiHolder>(null, null)
                // Kinds 0, 1, 3, 11, 12 and 14 to 18 all take BffRetrofitProvider, so a failure
                // while resolving any of these three arguments shows up in each of them.
                return BffRetrofitProvider(bffOkHttpProvider, moduleUtils, moshiHolder)
            }
            14 -> {
                val retrofitProvider = scope.get<BffRetrofitProvider>(null, null)
                return CacheStore(retrofitProvider)
            }
            15 -> {
                val retrofitProvider = scope.get<BffRetrofitProvider>(null, null)
                return ConnectionPool(retrofitProvider)
            }
            16 -> {
                val retrofitProvider = scope.get<BffRetrofitProvider>(null, null)
                return EventListener(retrofitProvider)
            }
            17 -> {
                val retrofitProvider = scope.get<BffRetrofitProvider>(null, null)
                return UserDao(retrofitProvider)
            }
            18 -> {
                val retrofitProvider = scope.get<BffRetrofitProvider>(null, null)
                return SessionObserver(retrofitProvider)
            }
            19 -> {
                val configStore = scope.get<ConfigStore>(null, null)
                val preferenceStore = scope.get<PreferenceStore>(null, null)
                // No branch in this class returns ConfigStore, so some other definition must
                // register it; PreferenceStore can come from kind 1.
                return AccountNetwork(configStore, preferenceStore)
            }
            20 -> {
                // When kind 19 supplies AccountNetwork, kinds 20, 22 and 23 all depend on
                // ConfigStore and PreferenceStore through it.
                val accountNetwork = scope.get<AccountNetwork>(null, null)
                return AccountNetworkHolder(accountNetwork)
            }
            21 -> {
                val selectedMarketRepository = scope.get<SelectedMarketRepository>(null, null)
                val defaultClientCategoryRepository = scope.get<DefaultClientCategoryRepository>(null, null)
                val recentSearchWriter = scope.get<RecentSearchWriter>(null, null)
                val appContextHolder = scope.get<AppContextHolder>(null, null)
                val instanceIdPreference = scope.get<InstanceIdPreference>(null, null)
                // None of these five types is produced by this class; any missing binding makes
                // the lookups throw before AccountFetcher is constructed.
                return AccountFetcher(selectedMarketRepository, defaultClientCategoryRepository, recentSearchWriter, appContextHolder, instanceIdPreference)
            }
            22 -> {
                val accountNetwork = scope.get<AccountNetwork>(null, null)
                return AccountNetworkWrapper(accountNetwork)
            }
            23 -> {
                val accountNetwork = scope.get<AccountNetwork>(null, null)
                val notificationsChecker = scope.get<NotificationsChecker>(null, null)
                return AccountLoader(accountNetwork, notificationsChecker)
            }
            24 -> {
                val connectionPool = scope.get<ConnectionPool>(null, null)
                val adsService = scope.get<AdsService>(null, null)
                // ConnectionPool can come from kind 15, and the ProductListingService built here
                // feeds kinds 25, 27 and 28.
                return ProductListingService(connectionPool, adsService)
            }
            25 -> {
                val productListingService = scope.get<ProductListingService>(null, null)
                val ixleraUUIDUseCase = scope.get<GetSyneriseUUIDUseCase>(null, null)
                return ProductListingUseCase(productListingService, ixleraUUIDUseCase)
            }
            26 -> {
                // The chain for this branch is kind 26, then kind 25, then kind 24, then kind 15
                // plus AdsService.
                val productListingUseCase = scope.get<ProductListingUseCase>(null, null)
                return ReportController(productListingUseCase)
            }
            27 -> {
                val productListingService = scope.get<ProductListingService>(null, null)
                return ProductListingDataSource(productListingService)
            }
            28 -> {
                val productListingService = scope.get<ProductListingService>(null, null)
                return AdReportViewsSender(productListingService)
            }
            else -> {
                // This catch-all handles every kind outside 0 to 28, including negative values,
                // and needs AdReportViewsSender, which kind 28 builds.
                val adReportViewsSender = scope.get<AdReportViewsSender>(null, null)
                return AdViewReporter(adReportViewsSender)
            }
        }
    }
}
