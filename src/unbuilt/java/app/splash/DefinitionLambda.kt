/*
 * Implements one function object whose behaviour is fixed by the integer given at construction:
 * invoke switches on that index and casts its untyped argument to whatever the chosen branch
 * expects. The branches fall into three groups. Some take a Koin Module and register singletons or
 * factories built from other index-selected definition objects. Two handle splash start-up: one
 * logs a load failure, the other tracks the screen and launches data loading. The rest turn a
 * SqlCursor row into an item or hand a table name to a callback. The only state is the fixed
 * index, so an instance can be invoked any number of times; a wrong argument type fails with
 * ClassCastException at the cast.
 */
package app.splash

import api.ApiCallAdapter
import api.ApiClient
import api.ApiEnvironment
import api.ApiErrorHandler
import api.ApiResponseParser
import api.ApiServiceFactory
import app.cash.sqldelight.db.SqlCursor
import appstate.AppStateHolder
import appversion.AppVersionProvider
import buildinfo.BuildInfoProvider
import checkout.CheckoutDefinitions
import checkout.CheckoutRepository
import checkoutui.CheckoutViewModel
import consent.ConsentRepository
import core.CoreDefinitions
import coroutines.launchSafely
import database.AppDatabase
import database.AppUpdateConfigItemMapper
import database.ApplicationStatsItemMapper
import database.CookieConsentItemMapper
import database.DatabaseDefinitions
import database.PreferencesItemMapper
import database.SQLAppUpdateMarketItem
import database.SQLMarketItem
import database.ShownAnimationsItemMapper
import database.TextEntryMapper
import datastore.SessionDataStore
import datastore.SettingsDataStore
import deeplinks.DeepLinkRepository
import environment.EnvironmentProvider
import gallery.GalleryViewModel
import images.ImageLoaderProvider
import io.ReceiptWriter
import keyvalue.KeyValueStorage
import locale.LocaleRepository
import logging.log
import monitoring.NetworkMonitor
import network.ApiUrlProvider
import network.AuthInterceptor
import network.CacheProvider
import network.CertificatePinning
import network.ConnectivityInterceptor
import network.CookieJarProvider
import network.DnsProvider
import network.ErrorInterceptor
import network.HeadersProvider
import network.HttpClientProvider
import network.JsonConverterProvider
import network.LocaleInterceptor
import network.LoggingInterceptor
import network.NetworkErrorMapper
import network.RequestIdInterceptor
import network.RetrofitProvider
import network.TokenAuthenticator
import network.UserAgentInterceptor
import networkdi.NetworkDefinitions
import networkdi.NetworkSettings
import notifications.NotificationChannelRegistry
import notifications.NotificationRepository
import orders.OrderStatusViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import paymentmethods.GiftCardRepository
import paymentmethods.PaymentMethodsRepository
import paymentmethods.SavedCardsRepository
import payments.PaymentMethodValidator
import payments.PaymentRepository
import product.ProductRepository
import productui.ProductDetailsViewModel
import remoteconfig.RemoteConfigRepository
import remoteconfig.RemoteConfigSource
import reviews.ReviewsViewModel
import serialization.JsonProvider
import session.SessionManager
import session.SessionStore
import shared.SharedDefinitions
import sizeguide.SizeGuideViewModel
import splashui.SplashAnalytics
import splashui.SplashDataLoadTask
import splashui.SplashDefaults
import splashui.SplashViewModel
import storage.AccountStorage
import storage.AppUpdateConfigStorage
import storage.AppUpdateMarketStorage
import storage.AppearanceStorage
import storage.ApplicationStatsStorage
import storage.CartStorage
import storage.CookieConsentStorage
import storage.DatabaseDriverProvider
import storage.FavouritesStorage
import storage.FeatureFlagsStorage
import storage.InstallationStorage
import storage.LocaleStorage
import storage.MarketStorage
import storage.NotificationsStorage
import storage.OnboardingStorage
import storage.PreferencesStorage
import storage.SearchHistoryStorage
import storage.ShownAnimationsStorage
import storage.UserStorage
import storefinder.StoreDistanceCalculator
import storefinder.StoreFinderService
import storefinder.StoreHoursFormatter
import storefinder.StoreLocationProvider
import stores.StoreRepository
import wishlist.WishlistDataSource
import wishlist.WishlistRepository
import wishlistui.WishlistViewModel

/**
 * Lambda bodies selected by [index]: Koin module declarations, the splash start-up
 * handling, and SQL row mappers and query listeners.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class DefinitionLambda(@JvmField val index: Int) : (Any?) -> Any? {

    /**
     * Registers the database and storage singletons into the given Module and returns Unit, like
     * the other module branches. Koin singles are created lazily on first request, so the order of
     * these calls does not decide construction order; dependencies between them are resolved when
     * an instance is first asked for.
     */
    private fun declareDatabaseModule(arg: Any?): Any {
        val module = arg as Module
        // The cast to Definition<AppDatabase> is unchecked because generics are erased at run
        // time. single is reified, so this type argument only chooses the key the definition is
        // registered under. If the definition object yields a different type, the failure shows up
        // when the instance is retrieved, not here.
        module.single(definition = DatabaseDefinitions(7) as Definition<AppDatabase>)
        // Not every storage-layer entry comes from DatabaseDefinitions; this one and the
        // onboarding and feature-flag entries further down use SharedDefinitions with a byte
        // argument, and the last three use CheckoutDefinitions. Keep the constructor arguments
        // exactly as they are when moving lines between modules.
        module.single(definition = SharedDefinitions(29, 0.toByte()) as Definition<DatabaseDriverProvider>)
        module.single(definition = DatabaseDefinitions(0) as Definition<PreferencesStorage>)
        module.single(definition = DatabaseDefinitions(1) as Definition<AppUpdateConfigStorage>)
        module.single(definition = DatabaseDefinitions(2) as Definition<MarketStorage>)
        module.single(definition = DatabaseDefinitions(3) as Definition<SettingsDataStore>)
        module.single(definition = DatabaseDefinitions(4) as Definition<SessionDataStore>)
        module.single(definition = DatabaseDefinitions(5) as Definition<CookieConsentStorage>)
        module.single(definition = DatabaseDefinitions(6) as Definition<ApplicationStatsStorage>)
        module.single(definition = DatabaseDefinitions(8) as Definition<AppUpdateMarketStorage>)
        module.single(definition = DatabaseDefinitions(9) as Definition<ShownAnimationsStorage>)
        module.single(definition = DatabaseDefinitions(10) as Definition<UserStorage>)
        module.single(definition = DatabaseDefinitions(11) as Definition<FavouritesStorage>)
        module.single(definition = DatabaseDefinitions(12) as Definition<SearchHistoryStorage>)
        module.single(definition = DatabaseDefinitions(13) as Definition<CartStorage>)
        module.single(definition = DatabaseDefinitions(14) as Definition<AccountStorage>)
        module.single(definition = DatabaseDefinitions(15) as Definition<NotificationsStorage>)
        module.single(definition = DatabaseDefinitions(16) as Definition<AppearanceStorage>)
        module.single(definition = SharedDefinitions(27, 0.toByte()) as Definition<OnboardingStorage>)
        module.single(definition = SharedDefinitions(28, 0.toByte()) as Definition<FeatureFlagsStorage>)
        // Unlike the DatabaseDefinitions and SharedDefinitions entries above, these three
        // CheckoutDefinitions registrations are followed by onOptions(null); keep that call
        // attached if they are moved or reordered.
        module.single(definition = CheckoutDefinitions(7) as Definition<KeyValueStorage>).onOptions(null)
        module.single(definition = CheckoutDefinitions(8) as Definition<InstallationStorage>).onOptions(null)
        module.single(definition = CheckoutDefinitions(9) as Definition<LocaleStorage>).onOptions(null)
        // Unit is returned so this helper's result matches what the inline module branches of
        // invoke return.
        return Unit
    }

    /**
     * Builds an SQLAppUpdateMarketItem from 34 positional columns, 0 through 33, so the column
     * order must match the SELECT that produces the cursor. Columns read with !! must be non-null
     * or a NullPointerException is thrown. For example, a null in column 9 becomes a null field,
     * while a null in column 0 aborts the mapping. Columns 14 and 31 are read as Long and are
     * required; all other columns are strings.
     */
    private fun mapAppUpdateMarketItem(arg: Any?): Any {
        val cursor = arg as SqlCursor
        // Nullable columns here are 9, 13, 15, 18, 19, 23, 26 through 30, 32 and 33; every other
        // position is required. Adding or reordering a constructor parameter means adjusting every
        // index after it.
        return SQLAppUpdateMarketItem(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8)!!,
            cursor.getString(9),
            cursor.getString(10)!!,
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getString(13),
            cursor.getLong(14)!!,
            cursor.getString(15),
            cursor.getString(16)!!,
            cursor.getString(17)!!,
            cursor.getString(18),
            cursor.getString(19),
            cursor.getString(20)!!,
            cursor.getString(21)!!,
            cursor.getString(22)!!,
            cursor.getString(23),
            cursor.getString(24)!!,
            cursor.getString(25)!!,
            cursor.getString(26),
            cursor.getString(27),
            cursor.getString(28),
            cursor.getString(29),
            cursor.getString(30),
            cursor.getLong(31)!!,
            cursor.getString(32),
            cursor.getString(33),
        )
    }

    /**
     * Reads the same 34-column layout as mapAppUpdateMarketItem, with the same nullability and the
     * same Long columns at 14 and 31, but builds an SQLMarketItem. The two mappers are separate
     * copies, so a schema change to one table has to be applied to whichever mapper reads it.
     */
    private fun mapMarketItem(arg: Any?): Any {
        val cursor = arg as SqlCursor
        // The argument list mirrors the one in mapAppUpdateMarketItem position by position;
        // compare the two side by side when either table's columns change.
        return SQLMarketItem(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8)!!,
            cursor.getString(9),
            cursor.getString(10)!!,
            cursor.getString(11)!!,
            cursor.getString(12)!!,
            cursor.getString(13),
            cursor.getLong(14)!!,
            cursor.getString(15),
            cursor.getString(16)!!,
            cursor.getString(17)!!,
            cursor.getString(18),
            cursor.getString(19),
            cursor.getString(20)!!,
            cursor.getString(21)!!,
            cursor.getString(22)!!,
            cursor.getString(23),
            cursor.getString(24)!!,
            cursor.getString(25)!!,
            cursor.getString(26),
            cursor.getString(27),
            cursor.getString(28),
            cursor.getString(29),
            cursor.getString(30),
            cursor.getLong(31)!!,
            cursor.getString(32),
            cursor.getString(33),
        )
    }

    /**
     * Dispatches on the index fixed at construction and returns the branch's result: Unit for
     * module, logging, splash and notification branches, or the mapped row object for cursor
     * branches. Any index not listed, including negative values and values above 28, falls to the
     * else branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (index) {
            0 -> {
                // The failure is only logged and not rethrown. Returning Unit means the error
                // stops here and does not propagate to the caller.
                val throwable = arg as Throwable
                log(4, "Failed to load splash data", throwable)
                Unit
            }

            1 -> {
                val module = arg as Module
                // Core singletons shared app-wide. Each registration is followed by
                // onOptions(null), the same pattern used by the module branches below for their
                // CoreDefinitions, NetworkDefinitions and CheckoutDefinitions entries.
                module.single(definition = CoreDefinitions(9) as Definition<AppStateHolder>).onOptions(null)
                module.single(definition = CoreDefinitions(10) as Definition<ConsentRepository>).onOptions(null)
                module.single(definition = CoreDefinitions(11) as Definition<DeepLinkRepository>).onOptions(null)
                module.single(definition = CoreDefinitions(12) as Definition<EnvironmentProvider>).onOptions(null)
                module.single(definition = CoreDefinitions(13) as Definition<AppVersionProvider>).onOptions(null)
                module.single(definition = CoreDefinitions(14) as Definition<LocaleRepository>).onOptions(null)
                module.single(definition = CoreDefinitions(15) as Definition<NotificationRepository>).onOptions(null)
                module.single(definition = CoreDefinitions(16) as Definition<NotificationChannelRegistry>).onOptions(null)
                module.single(definition = CoreDefinitions(17) as Definition<BuildInfoProvider>).onOptions(null)
                Unit
            }

            2 -> {
                val module = arg as Module
                // factory rather than single makes Koin build a new OrderStatusViewModel on every
                // request, so screens do not share state through it. The view model branches 3, 7
                // and 8 use factory for the same reason, while repositories stay single.
                module.factory(definition = CoreDefinitions(18) as Definition<OrderStatusViewModel>).onOptions(null)
                Unit
            }

            3 -> {
                val module = arg as Module
                // The repository and data source are shared singletons, while the view model
                // registered after them is created fresh per request through factory.
                module.single(definition = CoreDefinitions(19) as Definition<WishlistRepository>).onOptions(null)
                module.single(definition = CoreDefinitions(20) as Definition<WishlistDataSource>).onOptions(null)
                module.factory(definition = CoreDefinitions(21) as Definition<WishlistViewModel>).onOptions(null)
                Unit
            }

            4 -> {
                val module = arg as Module
                // The largest module branch mixes three definition sources: NetworkDefinitions,
                // CoreDefinitions and, at the end, SharedDefinitions with a byte argument. Only
                // the SharedDefinitions entries omit onOptions(null), matching the database
                // module's handling of that source.
                module.single(definition = NetworkDefinitions(3) as Definition<HttpClientProvider>).onOptions(null)
                module.single(definition = NetworkDefinitions(11) as Definition<AuthInterceptor>).onOptions(null)
                module.single(definition = NetworkDefinitions(12) as Definition<UserAgentInterceptor>).onOptions(null)
                module.single(definition = NetworkDefinitions(13) as Definition<ApiClient>).onOptions(null)
                module.single(definition = NetworkDefinitions(14) as Definition<LocaleInterceptor>).onOptions(null)
                module.single(definition = NetworkDefinitions(15) as Definition<HeadersProvider>).onOptions(null)
                module.single(definition = NetworkDefinitions(16) as Definition<CacheProvider>).onOptions(null)
                module.single(definition = NetworkDefinitions(17) as Definition<LoggingInterceptor>).onOptions(null)
                module.single(definition = NetworkDefinitions(18) as Definition<ConnectivityInterceptor>).onOptions(null)
                module.single(definition = CoreDefinitions(23) as Definition<RetrofitProvider>).onOptions(null)
                module.single(definition = CoreDefinitions(24) as Definition<CookieJarProvider>).onOptions(null)
                module.single(definition = CoreDefinitions(25) as Definition<CertificatePinning>).onOptions(null)
                module.single(definition = CoreDefinitions(26) as Definition<ApiUrlProvider>).onOptions(null)
                module.single(definition = CoreDefinitions(27) as Definition<DnsProvider>).onOptions(null)
                module.single(definition = CoreDefinitions(28) as Definition<ErrorInterceptor>).onOptions(null)
                module.single(definition = CoreDefinitions(29) as Definition<TokenAuthenticator>).onOptions(null)
                module.single(definition = NetworkDefinitions(0) as Definition<JsonConverterProvider>).onOptions(null)
                module.single(definition = NetworkDefinitions(1) as Definition<RequestIdInterceptor>).onOptions(null)
                module.single(definition = NetworkDefinitions(2) as Definition<ImageLoaderProvider>).onOptions(null)
                module.single(definition = NetworkDefinitions(4) as Definition<RemoteConfigSource>).onOptions(null)
                module.single(definition = NetworkDefinitions(5) as Definition<RemoteConfigRepository>).onOptions(null)
                module.single(definition = NetworkDefinitions(6) as Definition<JsonProvider>).onOptions(null)
                module.single(definition = NetworkDefinitions(7) as Definition<ApiServiceFactory>).onOptions(null)
                module.single(definition = NetworkDefinitions(8) as Definition<ApiErrorHandler>).onOptions(null)
                module.single(definition = NetworkDefinitions(9) as Definition<SessionManager>).onOptions(null)
                module.single(definition = NetworkDefinitions(10) as Definition<SessionStore>).onOptions(null)
                // These six SharedDefinitions registrations carry no onOptions call, unlike the
                // entries above them in this branch.
                module.single(definition = SharedDefinitions(20, 0.toByte()) as Definition<NetworkMonitor>)
                module.single(definition = SharedDefinitions(21, 0.toByte()) as Definition<ApiEnvironment>)
                module.single(definition = SharedDefinitions(22, 0.toByte()) as Definition<ApiCallAdapter>)
                module.single(definition = SharedDefinitions(23, 0.toByte()) as Definition<ApiResponseParser>)
                module.single(definition = SharedDefinitions(24, 0.toByte()) as Definition<NetworkSettings>)
                module.single(definition = SharedDefinitions(25, 0.toByte()) as Definition<NetworkErrorMapper>)
                Unit
            }

            5 -> {
                val module = arg as Module
                // Store-related singletons, all from NetworkDefinitions indices 19 to 23 and each
                // followed by onOptions(null).
                module.single(definition = NetworkDefinitions(19) as Definition<StoreRepository>).onOptions(null)
                module.single(definition = NetworkDefinitions(20) as Definition<StoreFinderService>).onOptions(null)
                module.single(definition = NetworkDefinitions(21) as Definition<StoreDistanceCalculator>).onOptions(null)
                module.single(definition = NetworkDefinitions(22) as Definition<StoreHoursFormatter>).onOptions(null)
                module.single(definition = NetworkDefinitions(23) as Definition<StoreLocationProvider>).onOptions(null)
                Unit
            }

            6 -> {
                val module = arg as Module
                // Payment singletons from NetworkDefinitions indices 24 to 29; every one is
                // single, so all consumers share one instance of each.
                module.single(definition = NetworkDefinitions(24) as Definition<PaymentRepository>).onOptions(null)
                module.single(definition = NetworkDefinitions(25) as Definition<PaymentMethodsRepository>).onOptions(null)
                module.single(definition = NetworkDefinitions(26) as Definition<ReceiptWriter>).onOptions(null)
                module.single(definition = NetworkDefinitions(27) as Definition<SavedCardsRepository>).onOptions(null)
                module.single(definition = NetworkDefinitions(28) as Definition<GiftCardRepository>).onOptions(null)
                module.single(definition = NetworkDefinitions(29) as Definition<PaymentMethodValidator>).onOptions(null)
                Unit
            }

            7 -> {
                val module = arg as Module
                // The checkout repository is shared, while each request for CheckoutViewModel gets
                // a new instance.
                module.single(definition = CheckoutDefinitions(0) as Definition<CheckoutRepository>).onOptions(null)
                module.factory(definition = CheckoutDefinitions(1) as Definition<CheckoutViewModel>).onOptions(null)
                Unit
            }

            8 -> {
                val module = arg as Module
                // One shared ProductRepository backs the four product screen view models
                // registered after it, each created per request.
                module.single(definition = CheckoutDefinitions(2) as Definition<ProductRepository>).onOptions(null)
                module.factory(definition = CheckoutDefinitions(3) as Definition<ReviewsViewModel>).onOptions(null)
                module.factory(definition = CheckoutDefinitions(4) as Definition<GalleryViewModel>).onOptions(null)
                module.factory(definition = CheckoutDefinitions(5) as Definition<SizeGuideViewModel>).onOptions(null)
                module.factory(definition = CheckoutDefinitions(6) as Definition<ProductDetailsViewModel>).onOptions(null)
                Unit
            }

            9 -> {
                // Splash start-up: records a screen event whose attribute says whether a payload
                // was supplied, then launches data loading on the view model. Tracking runs
                // synchronously before the launch, so the event is recorded even if loading later
                // fails.
                val splashViewModel = arg as SplashViewModel
                val hint = SplashDefaults.hint
                val tracker = splashViewModel.tracker
                // The two branches differ only in the attribute value. For example, input.payload
                // == null sends payloadMissing, and any non-null payload sends payloadPresent,
                // both under the same event and attribute.
                if (splashViewModel.input.payload == null) {
                    val event = SplashAnalytics.screenEvent
                    val attribute = SplashAnalytics.payloadAttribute
                    val value = SplashAnalytics.payloadMissing
                    tracker.track(event, mapOf(attribute to value))
                } else {
                    val event = SplashAnalytics.screenEvent
                    val attribute = SplashAnalytics.payloadAttribute
                    val value = SplashAnalytics.payloadPresent
                    tracker.track(event, mapOf(attribute to value))
                }
                // The load task is given the view model, so the work it runs is tied to that view
                // model.
                val loadTask = SplashDataLoadTask(splashViewModel, null)
                // handleSplashError is passed as a bound reference, so errors raised during
                // loading go back to this same view model instead of escaping the launch.
                launchSafely(splashViewModel, null, loadTask, splashViewModel::handleSplashError, null, 19)
                Unit
            }

            10 -> declareDatabaseModule(arg)

            11 -> {
                val cursor = arg as SqlCursor
                // Columns 0 and 1 are required Longs; columns 2 to 4 are strings that may be null
                // and are passed through as null.
                AppUpdateConfigItemMapper.create(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                )
            }

            12 -> {
                // Notification branches like this one receive a callback and call it once with a
                // table name string. Indices 12, 13, 15, 17, 18, 20, 23, 24, 25 and the else
                // branch all follow this shape.
                val emit = arg as (String) -> Unit
                emit("SQLAppUpdateConfigItem")
                Unit
            }

            13 -> {
                val emit = arg as (String) -> Unit
                // Indices 13 and 15 emit the same name, so either one tells the callback about
                // changes to the same table.
                emit("SQLAppUpdateMarketItem")
                Unit
            }

            14 -> mapAppUpdateMarketItem(arg)

            15 -> {
                val emit = arg as (String) -> Unit
                emit("SQLAppUpdateMarketItem")
                Unit
            }

            16 -> {
                // All five columns are required Longs; a null in any of them throws before the
                // mapper is called.
                val cursor = arg as SqlCursor
                ApplicationStatsItemMapper.create(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getLong(2)!!,
                    cursor.getLong(3)!!,
                    cursor.getLong(4)!!,
                )
            }

            17 -> {
                val emit = arg as (String) -> Unit
                // Indices 17 and 18 both emit this name.
                emit("SQLApplicationStatsItem")
                Unit
            }

            18 -> {
                val emit = arg as (String) -> Unit
                emit("SQLApplicationStatsItem")
                Unit
            }

            19 -> {
                val cursor = arg as SqlCursor
                // Three required Long columns, read in positions 0 to 2, are passed straight to
                // the mapper.
                CookieConsentItemMapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getLong(2)!!,
                )
            }

            20 -> {
                val emit = arg as (String) -> Unit
                emit("SQLCookieConsentItem")
                Unit
            }

            21 -> {
                val cursor = arg as SqlCursor
                // A single-column query result: the first column is returned as the row value
                // itself and must be non-null.
                cursor.getString(0)!!
            }

            22 -> mapMarketItem(arg)

            23 -> {
                val emit = arg as (String) -> Unit
                // Indices 23 and 24 both emit the market table name.
                emit("SQLMarketItem")
                Unit
            }

            24 -> {
                val emit = arg as (String) -> Unit
                emit("SQLMarketItem")
                Unit
            }

            25 -> {
                val emit = arg as (String) -> Unit
                emit("SQLPreferencesItem")
                Unit
            }

            26 -> {
                val cursor = arg as SqlCursor
                // The first column is required and the second may be null, so a preferences row
                // with no value maps to a null second argument.
                PreferencesItemMapper.invoke(cursor.getString(0)!!, cursor.getString(1))
            }

            27 -> {
                val cursor = arg as SqlCursor
                // Column 0 is a required Long and columns 1 to 4 are required strings; any null
                // among them throws a NullPointerException.
                TextEntryMapper.create(
                    cursor.getLong(0)!!,
                    cursor.getString(1)!!,
                    cursor.getString(2)!!,
                    cursor.getString(3)!!,
                    cursor.getString(4)!!,
                )
            }

            28 -> {
                val cursor = arg as SqlCursor
                // Three required Long columns in positions 0 to 2 are passed to the mapper.
                ShownAnimationsItemMapper.invoke(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getLong(2)!!,
                )
            }

            else -> {
                // Index 29 reaches this branch, but so does any index outside 0 to 28. An
                // unexpected index therefore either emits this table name or fails at the cast if
                // the argument is not a callback.
                val emit = arg as (String) -> Unit
                emit("SQLShownAnimationsItem")
                Unit
            }
        }
    }
}
