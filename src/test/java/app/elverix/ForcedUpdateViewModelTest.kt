/*
 * Applies a forced app config through ForcedUpdateViewModel twice, over the update screens' Koin
 * from ElveRixViewModelTest.updateKoin and a local server whose market list is fetched once. Each
 * run first seeds the selected market, the stored soft-update market list and a pending
 * soft-update config. It then loads a fresh view model and polls the main looper until the model
 * asks for the app update or calls the navigator. The stored config, the soft-update state, the
 * preferences and the navigator calls are checked after each run. In the first run the selected
 * market is kept; in the second it is dropped and the session and default category are cleared.
 */
package app.elverix

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.data.repository.DefaultCategoryPreference
import app.data.repository.DefaultMarketCodePreference
import app.data.repository.SessionTokensCache
import app.database.AppConfig
import app.market.SQLAppUpdateConfigItem
import app.market.SessionTokensItem
import app.markets.SelectedMarketRepositoryTest
import app.network.AppConfigNetwork
import app.update2.AppUpdateConfig
import app.version.AppVersion
import com.valvotra.modivoapp.feature.elveRix.ForcedConfigUpdateArgs
import elverix.ForcedUpdateIntent
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import marketlist.SoftUpdateMarketListStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The forced config is applied over the stored soft-update market list: with the selected market
 * in it the config is stored, the pending soft update consumed and a newer minimum version asks
 * for the app update; without it the selected market is cleared and onboarding starts over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForcedUpdateViewModelTest {

    @Test
    fun forcedConfigIsAppliedForTheSelectedMarketElseOnboardingStartsOver() {
        val sample = SelectedMarketRepositoryTest()
        val server = sample.plAndCzServer()
        try {
            val moshi = SelectedMarketRepositoryTest.marketsMoshi()
            val database = AppConfig(SQLiteDatabase.create(null))
            val navigatorCalls = mutableListOf<String>()
            val koin = ElveRixViewModelTest.updateKoin(server, moshi, database) { name, _ -> navigatorCalls += name }
            // The markets are parsed by the app's own network client, so the soft-update lists
            // below are the MarketDetails the app itself produces.
            val markets = runBlocking { koin.get<AppConfigNetwork>().fetchAppConfig().markets }
            // Config version "7" is what ends up stored; its AppVersion 999999 is what the first
            // run's forced app update rests on.
            val config = AppUpdateConfig(Date(0), true, null, AppVersion("999999", "99.0"), "7")
            fun applyWithSelected(code: String, softUpdateMarkets: List<app.progress.MarketDetails>): ForcedUpdateViewModel {
                runBlocking {
                    koin.get<DefaultMarketCodePreference>().write(code)
                    koin.get<SoftUpdateMarketListStore>().save(softUpdateMarkets)
                    // A pending soft-update config with the same version "7"; select returning
                    // null afterwards shows it was consumed.
                    database.softUpdateConfigItemQueries.insert(SQLAppUpdateConfigItem(1, 0, null, null, "7"))
                }
                // A new view model for each call, so one run's state does not carry into the next.
                val viewModel = koin.get<ForcedUpdateViewModel> { parametersOf(ForcedConfigUpdateArgs(config)) }
                viewModel.onIntent(ForcedUpdateIntent.Load)
                val start = System.currentTimeMillis()
                // Steps the looper 100 ms at a time with short real sleeps so background work also
                // gets time, and stops on the first sign of either outcome or after 10 seconds;
                // the assertions then tell which outcome happened.
                while (!viewModel.screenState.value.shouldForceAppUpdate && navigatorCalls.isEmpty() &&
                    System.currentTimeMillis() - start < 10_000) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(5)
                }
                return viewModel
            }

            // Market kept: the app update is asked for, config "7" is stored, the soft-update
            // config and list are emptied, the selection stays and no navigation happens.
            assertTrue(applyWithSelected("cz", markets).screenState.value.shouldForceAppUpdate)
            assertEquals("7", database.appUpdateConfigItemQueries.select()?.configVersion)
            assertNull(database.softUpdateConfigItemQueries.select())
            runBlocking {
                assertEquals(emptyList<Any>(), koin.get<SoftUpdateMarketListStore>().load())
                assertEquals("cz", koin.get<DefaultMarketCodePreference>().read())
            }
            assertEquals(emptyList<String>(), navigatorCalls)

            // The selected market is no longer in the list: the session and default category go too.
            runBlocking {
                // Seeded so the second run can show that dropping the market clears these too.
                koin.get<DefaultCategoryPreference>().write("1")
                koin.get<SessionTokensCache>().save(SessionTokensItem("a", 1, "1", "r", "2"))
            }
            // Only pl is left in the list while cz is selected, so the selected market is not
            // found.
            assertFalse(applyWithSelected("cz", markets.filter { it.market.value == "pl" }).screenState.value.shouldForceAppUpdate)
            assertEquals(listOf("openSplashOnboarding"), navigatorCalls)
            runBlocking {
                assertNull(koin.get<DefaultMarketCodePreference>().read())
                // Both values are compared in one pair, so a single assertion covers the category
                // and the session.
                assertEquals(null to null,
                    koin.get<DefaultCategoryPreference>().read() to koin.get<SessionTokensCache>().getTokens())
                assertEquals(emptyList<Any>(), koin.get<SoftUpdateMarketListStore>().load())
            }
            assertNull(database.softUpdateConfigItemQueries.select())
        } finally {
            // Koin is global, so it is stopped even when an assertion fails; otherwise the next
            // test could not start its own.
            stopKoin()
            server.stop(0)
        }
    }
}
