/*
 * Declares the Koin module that builds the data layer as singletons. At its root are a Tink Aead
 * and the settings DataStore whose serializer receives it, then the Apollo GraphQL client and one
 * Retrofit with a shared Moshi. The stores, endpoints, DAOs and repositories are wired from these.
 * Koin creates each single on its first lookup and resolves every get() by the type requested, so
 * declaration order inside the block doesn't matter, but every requested type must be declared or
 * bound somewhere. Many implementations are bound under several interfaces, so all those types
 * hand out one shared instance.
 */
package pl.jaltavik.data.di

import app.json.adapters.addValueWrappers
import android.app.Application

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory

import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager

import java.io.File

import attributes.UserAttrsRepository
import cart.CartIdRepository
import delivery.DeliveryLocaleRepository
import department.ShoppingDepartmentRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import phone.PhoneNumberRepository
import pl.jaltavik.base.common.core.config.AppDeliveryCountriesProvider
import pl.jaltavik.base.common.core.config.DeliveryCountriesProvider
import pl.jaltavik.base.common.core.helpers.AppInfoProvider
import pl.jaltavik.base.common.core.helpers.AppInfoProviderImpl

import pl.jaltavik.data.Settings
import pl.jaltavik.data.proto.AgreementsDataStore
import pl.jaltavik.data.proto.ApplicationUpdateDataStore
import pl.jaltavik.data.proto.AuthDataStore
import pl.jaltavik.data.proto.CartDataStore
import pl.jaltavik.data.proto.DepartmentSettingsDataStore
import pl.jaltavik.data.proto.GooglePayDataStore
import pl.jaltavik.data.proto.PhoneNumberSettingsDataStore
import pl.jaltavik.data.proto.SettingsSerializer
import pl.jaltavik.data.proto.StoreSettingsDataStore
import pl.jaltavik.data.repository.SettingsRepositoryImpl
import pl.jaltavik.data.repository.DeveloperSettingsRepositoryImpl
import pl.jaltavik.data.repository.NotificationsDiscountRepositoryImpl
import data.SettingsLogger
import data.SettingsPreferences
import data.SettingsRepository
import repository.NotificationsDiscountRepository
import pl.jaltavik.data.repository.FavoritesRepositoryImpl
import pl.jaltavik.data.dao.FavoriteProductDao
import pl.jaltavik.data.dao.SqliteFavoriteProductDao
import pl.jaltavik.data.endpoint.FavoritesEndpoint
import pl.jaltavik.data.endpoint.CartEndpoint
import pl.jaltavik.data.endpoint.AuthEndpoint
import pl.jaltavik.data.helper.SyncLoggedInUser
import pl.jaltavik.data.repository.AuthRepositoryImpl
import domain.AuthRepository
import session.TokenExpirationHandler
import pl.jaltavik.data.repository.CartRepositoryImpl
import sp.CartRepository
import rs.CartRepositoryCoupons
import tv.CartRepositoryProducts
import cu.CartRepositoryState
import pl.jaltavik.data.endpoint.UserEndpoint
import pl.jaltavik.data.endpoint.OrdersEndpoint
import pl.jaltavik.data.repository.OrdersRepositoryImpl
import data.OrdersRepository
import pl.jaltavik.data.apollo.CustomCachingHttpInterceptor
import pl.jaltavik.data.proto.UserDataStore
import pl.jaltavik.data.repository.AddressRepository
import pl.jaltavik.data.repository.UserRepositoryImpl
import account.UserRepository
import preferences.UserJwtRepository
import com.apollographql.apollo.ApolloClient
import api.CategoryApi
import api.EsizemeApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import pl.jaltavik.data.repository.CategoryRepositoryImpl
import pl.jaltavik.data.repository.SearchRepositoryImpl
import pl.jaltavik.data.dao.RecentlySearchedDao
import pl.jaltavik.data.dao.SqliteRecentlySearchedDao
import eq.SearchRepository
import pw.SearchQueryRepository
import wr.AutocompleteApi
import wr.SearchApi
import provider.CategoriesProvider
import repository.CategoryRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import bv.LoadRemoteCustomerFavorites
import cu.GetFavoritesCount
import eq.GetLocalFavorites
import ot.IsFavorite
import rs.AddProductToFavorites
import sp.RemoveProductFromFavorites
import tv.GetAllCustomerFavorites
import pl.jaltavik.data.session.AppUserSessionProviderImpl
import preferences.DefaultSectionRepository
import recommendation.RecommendationGenderRepository
import repository.GooglePayRepository
import repository.PushAgreementRepository
import repository.AgreementRepository
import app.network.api.AdsApi
import pl.jaltavik.data.repository.TrackingAdsRepositoryImpl
import cu.RedirectionRepository
import pl.jaltavik.data.repository.RedirectionRepositoryImpl
import xm.PhoneNumberValidationRepository
import pl.jaltavik.data.endpoint.PhoneNumberValidationEndpoint
import pl.jaltavik.data.repository.PhoneNumberValidationRepositoryImpl
import provider.AgreementsProvider
import pl.jaltavik.data.endpoint.AgreementsEndpoint
import pl.jaltavik.data.repository.AgreementRepositoryImpl
import session.AppUserSessionProvider
import update.UpdateRepository
import api.serializers.IsoDateAdapter
import app.network.api.AuthApi
import java.util.Date
import pl.jaltavik.data.refreshtoken.TokenRefresher
import pl.jaltavik.data.repository.PwaUrlRepository
import pl.jaltavik.data.repository.InstanceIdRepository
import pl.jaltavik.data.repository.InstanceIdRepositoryImpl
import pl.jaltavik.data.repository.PwaUrlRepositoryImpl
import pl.jaltavik.data.repository.WebViewAuthRepository
import pl.jaltavik.data.repository.WebViewAuthRepositoryImpl

object DataStoreModule {

    // A new Module per read: Koin keeps single instances in the Module, so each Koin application
    // (one per test application) gets its own DataStore on its own files dir.
    val module get() = module {
        // Built lazily on first lookup, which reads or creates the keyset; as a single it does
        // that once per container, and the settings store below takes this instance.
        single { provideAead(androidApplication()) }
        // Takes the Aead from the single above, and every lookup of DataStore<Settings> in this
        // container gets this one store.
        single { provideSettingsDataStore(androidApplication(), get()) }
        single { StoreSettingsDataStore(get()) }
        single { DepartmentSettingsDataStore(get()) }
        single { AuthDataStore(get()) }
        single { CartDataStore(get()) }
        single { ApplicationUpdateDataStore(get()) }
        single { PhoneNumberSettingsDataStore(get()) }
        // bind also registers this object under PushAgreementRepository, so both lookups return
        // the same instance.
        single { AgreementsDataStore(get()) } bind PushAgreementRepository::class
        single { GooglePayDataStore(get()) } bind GooglePayRepository::class
        single { AppUserSessionProviderImpl(get()) } bind AppUserSessionProvider::class
        single { AppDeliveryCountriesProvider() } bind DeliveryCountriesProvider::class
        single<AppInfoProvider> { AppInfoProviderImpl(androidApplication()) }
        // One instance serves all three settings interfaces.
        single { DeveloperSettingsRepositoryImpl(androidApplication()) } binds arrayOf(
            SettingsRepository::class, SettingsPreferences::class, SettingsLogger::class,
        )
        single<NotificationsDiscountRepository> { NotificationsDiscountRepositoryImpl(androidApplication()) }
        // One SettingsRepositoryImpl backs all eight interfaces, so every one of those lookups
        // returns the same object; the five get() calls resolve by the constructor's parameter
        // types.
        single { SettingsRepositoryImpl(get(), get(), get(), get(), androidApplication(), get()) } binds arrayOf(
            DeliveryLocaleRepository::class, ShoppingDepartmentRepository::class, RecommendationGenderRepository::class,
            UpdateRepository::class, PhoneNumberRepository::class, DefaultSectionRepository::class,
            UserAttrsRepository::class, CartIdRepository::class,
        )
        // The shop's GraphQL API at the manifest's graphql.serverUrl setting, and the favourites over it.
        single { ApolloClient.Builder().serverUrl(androidApplication().applicationInfo.metaData?.getString("graphql.serverUrl").orEmpty())
            .addHttpInterceptor(get<CustomCachingHttpInterceptor>()).build() }
        // Declared after the ApolloClient that uses it. This works because Koin resolves get()
        // when the client is first created, not while the module is read.
        single { CustomCachingHttpInterceptor() }
        single { FavoritesEndpoint(get()) }
        // The DAO interface is served by the SQLite-backed class built on the application context.
        single<FavoriteProductDao> { SqliteFavoriteProductDao(androidApplication()) }
        // All seven favourites use-case types resolve to this one repository instance.
        single { FavoritesRepositoryImpl(get(), get(), get()) } binds arrayOf(
            GetAllCustomerFavorites::class, RemoveProductFromFavorites::class, AddProductToFavorites::class,
            LoadRemoteCustomerFavorites::class, GetLocalFavorites::class, IsFavorite::class, GetFavoritesCount::class,
        )
        // The shop's REST API at the manifest's api.baseUrl setting (unset or empty: this machine, as
        // Retrofit needs a base URL), and the categories over it; the API's value wrappers (the ads
        // reports' URLs) go as bare values, as in the program's Moshi.
        single {
            // metaData is null when the manifest has no meta-data block, which also falls back to
            // localhost. A value with a path must end in '/', since Retrofit's builder rejects it
            // otherwise.
            val baseUrl = androidApplication().applicationInfo.metaData?.getString("api.baseUrl")
            Retrofit.Builder().baseUrl(if (baseUrl.isNullOrEmpty()) "http://localhost/" else baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().addValueWrappers().add(KotlinJsonAdapterFactory()).build()))
                .build()
        }
        // Each create() builds a new proxy, so these singles keep one CategoryApi and one
        // EsizemeApi per container.
        single { get<Retrofit>().create(CategoryApi::class.java) }
        single { get<Retrofit>().create(EsizemeApi::class.java) }
        single { CategoryRepositoryImpl(get(), get()) } binds arrayOf(CategoryRepository::class, CategoriesProvider::class)
        // Search over the same API; recent queries in the app's SQLite file, product images at the
        // manifest's imaginator.url setting.
        single<RecentlySearchedDao> { SqliteRecentlySearchedDao(androidApplication()) }
        // The search and autocomplete proxies are made here from the shared Retrofit rather than
        // declared as singles; an unset imaginator.url becomes an empty string.
        single {
            SearchRepositoryImpl(
                get<Retrofit>().create(SearchApi::class.java), get<Retrofit>().create(AutocompleteApi::class.java), get(), get(),
                androidApplication().applicationInfo.metaData?.getString("imaginator.url").orEmpty(),
            )
        } binds arrayOf(SearchRepository::class, SearchQueryRepository::class)
        // The cart over the same API; its ids and products count are kept in CartDataStore.
        single { CartEndpoint(get(), get()) }
        // The four cart interfaces share this instance.
        single { CartRepositoryImpl(get(), get(), get()) } binds arrayOf(
            CartRepository::class, CartRepositoryCoupons::class, CartRepositoryProducts::class, CartRepositoryState::class,
        )
        // The customer, the cached user and the saved addresses over the same API.
        single { UserDataStore(get()) }
        single { UserEndpoint(get(), get()) }
        // User, address and JWT lookups all get this one instance.
        single { UserRepositoryImpl(get(), get()) } binds arrayOf(
            UserRepository::class, AddressRepository::class, UserJwtRepository::class,
        )
        single { OrdersEndpoint(get()) }
        single<OrdersRepository> { OrdersRepositoryImpl(get(), get()) }
        // Signing in and out against the same API; the token is kept in AuthDataStore.
        single { AuthEndpoint(get()) }
        single { SyncLoggedInUser(get(), get(), get()) }
        // Signing in and handling token expiry go through the same instance, bound as both
        // AuthRepository and TokenExpirationHandler; its eight arguments resolve by type.
        single { AuthRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get()) } binds arrayOf(
            AuthRepository::class, TokenExpirationHandler::class,
        )
        single { AgreementsEndpoint(get()) }
        // Both agreement interfaces resolve to this one instance.
        single { AgreementRepositoryImpl(get(), get()) } binds arrayOf(AgreementRepository::class, AgreementsProvider::class)
        single { PhoneNumberValidationEndpoint(get()) }
        single<PhoneNumberValidationRepository> { PhoneNumberValidationRepositoryImpl(get(), get()) }
        single<RedirectionRepository> { RedirectionRepositoryImpl(get(), get()) }
        // No interface is bound here, so callers ask for TrackingAdsRepositoryImpl itself; the ads
        // API proxy is created once, for this repository.
        single { TrackingAdsRepositoryImpl(get<Retrofit>().create(AdsApi::class.java)) }
        // The web pages that need the user signed in: the page on the delivery country's store, the stored token,
        // and its refresh through the auth API at the same base URL (its reply's dates read as ISO 8601).
        single<PwaUrlRepository> { PwaUrlRepositoryImpl(get()) }
        // A second Retrofit copies the shared one's base URL, so token refresh stays on the same
        // host even when api.baseUrl is unset; its Moshi has the Date adapter but not the value
        // wrappers. Moshi tries adapters in the order they were added, so the Date adapter comes
        // before the reflective Kotlin factory. nullSafe() lets a JSON null become a null Date
        // without reaching IsoDateAdapter.
        single {
            TokenRefresher(
                Retrofit.Builder().baseUrl(get<Retrofit>().baseUrl())
                    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(Date::class.java, IsoDateAdapter().nullSafe()).add(KotlinJsonAdapterFactory()).build()))
                    .build().create(AuthApi::class.java)
            )
        }
        single<WebViewAuthRepository> { WebViewAuthRepositoryImpl(get(), get()) }
        single<InstanceIdRepository> { InstanceIdRepositoryImpl(get()) }
    }

    /**
     * Registers Tink's AEAD key types, then loads the AES-256-GCM keyset stored under the name
     * master_keyset in the master_key_preference shared preferences. When none exists there, it
     * generates one from the template and saves it. The stored keyset is protected by the Android
     * Keystore key at master_key. register() has to run first, or getPrimitive finds no manager
     * for the AEAD primitive.
     */
    fun provideAead(application: Application): Aead {
        AeadConfig.register()

        return run {
            val gcmTemplate = AesGcmKeyManager.aes256GcmTemplate()
            AndroidKeysetManager.Builder()
                .withSharedPref(application, "master_keyset", "master_key_preference")
                .withKeyTemplate(gcmTemplate)
                .withMasterKeyUri("android-keystore://master_key")
                .build()
                .keysetHandle
                .getPrimitive(Aead::class.java)
        }
    }
    /**
     * Creates the DataStore on datastore/settings_prefs.pb under the app's files dir and hands the
     * Aead to SettingsSerializer, which reads and writes the file's bytes. DataStore calls
     * produceFile lazily on first access. A second active DataStore on the same file in one
     * process makes DataStore throw, so callers go through the single above.
     */
    fun provideSettingsDataStore(
        application: Application,
        aead: Aead
    ): DataStore<Settings> {
        return DataStoreFactory.create(
            serializer = SettingsSerializer(aead),
            produceFile = {
                File(application.filesDir, "datastore/settings_prefs.pb")
            }
        )
    }
}
