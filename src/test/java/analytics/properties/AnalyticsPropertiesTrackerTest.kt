/*
 * Wires an AnalyticsPropertiesTracker by hand over an in-memory SQLite database, with preferences,
 * markets, cart, favourites and appearance built on top of it and a recording gateway in place of
 * real analytics. Four observers are launched through AnalyticsPropertiesTracker.start. The test
 * waits until the cart observer has sent its first value, then changes the cart quantity, instance
 * id, appearance and cashback state, and polls until every expected property has been recorded.
 * The whole wait is bounded by a ten-second timeout.
 */
package analytics.properties

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import analytics.tracking.UserPropertyKey
import api.ConfigStore
import app.cart5.CartNetwork
import app.cart5.CartRepository
import app.data.repository.AppearanceModePreference
import app.data.repository.CartQuantityPreference
import app.data.repository.DefaultMarketCodePreference
import app.data.repository.FavouriteProductRepository
import app.data.repository.InstanceIdPreference
import app.data.repository.PreferencesRepository
import app.data.repository.UserCache
import app.database.AppConfig
import app.favourites.FavouriteProductIdStore
import app.json2.AnalyticsEvent
import app.markets.AppConfigRepository
import app.markets.MarketsRepository
import app.markets.SelectedMarketLocalRepository
import app.markets.SelectedMarketRepository
import app.network.AppConfigNetwork
import app.network.HttpClientHolder
import app.repo.DataRepository
import app.repo.MarketsHolder
import appcontext.AppContextWrapper
import appearance.AppAppearanceModeProvider
import bff.localBff
import bff.programMoshi
import cart.analytics.CartEventPublisher
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import java.util.Collections
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Robolectric supplies the Android database and context classes, and the plain Application keeps
 * the program's own application class out of the run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsPropertiesTrackerTest {

    @After
    fun unbindGateway() {
        // The gateway is global state, so it is cleared after the test.
        AnalyticsTracker.gateway = null
    }

    @Test
    fun observersStartedAsTheAppStartsThemSendTheirProperties() = runBlocking {
        // Observers may send from threads other than the test's, so appends go to a synchronized
        // list.
        val sent = Collections.synchronizedList(mutableListOf<Pair<UserPropertyKey, String?>>())
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) {}
            override fun setUserProperty(property: UserProperty) { sent += property.key to property.value }
            override fun setLimitedConsent() {}
            override fun setFullConsent() {}
        }
        // A null path makes SQLiteDatabase in-memory, so each run starts with empty tables.
        val database = AppConfig(SQLiteDatabase.create(null))
        val preferences = PreferencesRepository(database)
        val appearance = AppearanceModePreference(preferences)
        val moshi = programMoshi()
        // No request is made here: the observers under test read local state only.
        val provider = localBff("http://localhost/", moshi)
        // One MarketsRepository is shared by the local and remote selected-market repositories, so
        // both see the same markets.
        val markets = MarketsRepository(DataRepository(database, moshi), MarketsHolder())
        val tracker = AnalyticsPropertiesTracker(
            AppContextWrapper(RuntimeEnvironment.getApplication()),
            SelectedMarketRepository(
                SelectedMarketLocalRepository(DefaultMarketCodePreference(preferences), markets),
                AppConfigRepository(AppConfigNetwork(ConfigStore(provider)), markets),
            ),
            UserCache(database, moshi),
            CartRepository(CartNetwork(HttpClientHolder(provider)), CartQuantityPreference(preferences), CartEventPublisher(), UserCache(database, moshi)),
            FavouriteProductIdStore(FavouriteProductRepository(database)),
            InstanceIdPreference(preferences),
            AppAppearanceModeProvider(appearance),
            StateHolder(),
        )

        // The loop below only finishes if these observers keep sending while the test body waits.
        AnalyticsPropertiesTracker.start(fn = { CartObserver(tracker)() })
        AnalyticsPropertiesTracker.start(fn = { InstanceIdObserver(tracker)() })
        AnalyticsPropertiesTracker.start(fn = { AppearanceObserver(tracker)() })
        AnalyticsPropertiesTracker.start(fn = { CashbackObserver(tracker)() })
        val expected = listOf(
            UserPropertyKey.CART_ITEMS to "2", UserPropertyKey.INSTANCE_ID to "instance-1",
            UserPropertyKey.DARK_MODE to "true", UserPropertyKey.CASHBACK to "3.46",
        )
        withTimeout(10_000) {
            // Waiting for the first cart value makes sure at least the cart observer is collecting
            // before any state changes, so the update below is not missed.
            while (sent.none { it.first == UserPropertyKey.CART_ITEMS }) delay(10)
            tracker.cartRepository.updateQuantity(2)
            tracker.instanceIdRepository.write("instance-1")
            appearance.write(AppearanceMode.DARK)
            // The state is set to 3.456f and expected as "3.46": the observer sends the value with
            // two decimals.
            tracker.jalreNoCashbackTracker.stateFlow.value = 3.456f
            while (!sent.containsAll(expected)) delay(10)
        }
        // Passing the list as the message prints every recorded property if the check fails.
        assertTrue(sent.toString(), sent.containsAll(expected))
    }
}
