/*
 * Registers the app's shared objects with Koin as singletons: preference and cache repositories,
 * providers for ids, device info, appearance and market, and the holders they depend on. Each
 * get() is resolved by type when its single is first created, so the order of declarations here
 * does not matter. A type with no matching definition in the loaded modules fails only when
 * something asks for it. Two entries also set an initial value: an empty market list and a random
 * session id.
 */
package app.market

import applocale.ApiConfigSource
import app.data.repository.AppearanceModePreference
import app.data.repository.CartQuantityPreference
import app.data.repository.CookieConsentRepository
import app.data.repository.FavouriteProductRepository
import app.data.repository.FirstRunChecker
import app.data.repository.InstanceIdPreference
import app.data.repository.PreferencesRepository
import app.data.repository.RecentSearchReader
import app.data.repository.RecentSearchesCache
import app.data.repository.RecentlySearchedRepository
import app.data.repository.SessionTokensCache
import app.data.repository.SettingsCache
import app.data.repository.ShownAnimationsRepository
import app.data.repository.UserCache
import app.repo.DataRepository
import app.repo.MarketsHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import appearance.AppAppearanceModeProvider
import providers.AppInstanceIdProvider
import providers.AppMarketProvider
import providers.ClientIdStore
import providers.DeviceInfoProvider
import providers.SessionIdProvider
import providers.UserClientCategoryProvider
import java.util.UUID

object AppModule {
  /**
   * Every entry is a single, so each type is built once on first request and then shared (within
   * one Koin start: the module is built per start, as ApplicationModule's, so no singles carry over).
   */
  val module: Module get() = module {
    single { MoshiHolder() }
    // Both constructor arguments are resolved by type from the loaded modules, so each must have
    // exactly one definition that matches.
    single { DataRepository(get(), get()) }

    single { PreferencesRepository(get()) }

    single { SessionTokensCache(get()) }
    single { CookieConsentRepository(get()) }
    single { InstanceIdPreference(get()) }
    single { ClientIdStore(get()) }
    single { FirstRunChecker(get()) }
    single { CartQuantityPreference(get()) }

    single { FavouriteProductRepository(get()) }
    single { ShownAnimationsRepository(get()) }
    single { RecentSearchesCache(get(), get()) }
    single { UserCache(get(), get()) }
    single { RecentSearchReader(get(), get()) }
    single { RecentlySearchedRepository(get(), get()) }

    single { SettingsCache(get()) }
    single { UserClientCategoryProvider(get()) }
    single { AppMarketProvider(get()) }

    // The holder starts with an empty list, so anything that reads it before another assignment
    // gets no markets rather than an unset value.
    single { MarketsHolder().also { it.markets = emptyList() } }

    single { AppAppearanceModeProvider(get()) }
    single { AppearanceModePreference(get()) }

    // The UUID is drawn once, when the single is first resolved, and all callers share it until
    // the next Koin start.
    single {
      SessionIdProvider().also {
        it.sessionId = UUID.randomUUID().toString()
      }
    }
    // Built with no dependencies, so resolving it never pulls in any other definition.
    single { DeviceInfoProvider() }
    // Only the market source: InvalidateAppLanguageUseCase reads nothing else.
    single { ApiConfigSource(get()) }
    single { AppInstanceIdProvider(get()) }
  }
}
