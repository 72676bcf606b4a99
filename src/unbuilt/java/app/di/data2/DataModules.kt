/*
 * Declares the Koin bindings for the network client, session storage, token handling, OkHttp setup
 * and initialisation service. single entries are built once per Koin container, on first request.
 * factory entries are built anew on each resolution. Each get() inside a definition resolves its
 * parameter by type from the same container.
 */
package app.di.data2

import org.koin.dsl.module

object DataModules {

    val dataModule = module {
        single { AppNetworkModule.providesValvotraApiClientProvider(properties = get()) }
        factory {
            AppNetworkModule.providesValvotraApiClient(
                valvotraApiClientProvider = get(),
                analyticsDataProvider = get(),
            )
        }
        single<SessionStorage> { SessionStorageAdapter(get()) }
        single<TokenManager> { TokenManagerImpl(sessionStorage = get()) }
        factory<Interceptor> {
            AuthorizationInterceptor(
                feedbackDataSource = get(),
                tokenManager = get(),
                refreshOAuthTokenLocal = get(),
            )
        }
        factory { AppNetworkModule.providesOkHttpClient(get(), get()) }
        factory { AppNetworkModule.providesSearchSyncConfig(get()) }
        factory { withRefreshTokenAuthenticated().build() }
        factory<OAuthService> { RefreshTokenRestService(get()) }
        single<InitialisationRepository> { InitialisationNetworkService(get()) }
    }
}
