/*
 * Resolves SelleVelViewModel from the package's appModule in a standalone Koin app, with a local
 * server for the account menu page, a ConfigStore over it, and preferences backed by an in-memory
 * SQLite database. The analytics gateway is a static on AnalyticsTracker, so each test binds it
 * and the teardown clears it. Each load() sends LoadIntent, polls until the state leaves its
 * initial value, then sends a link click and Back, so the navigator log grows by two entries per
 * load. The second test hands in the push discount directly and checks that the view is tracked at
 * once and the push flag is stored.
 */
package sellevel

import analytics.event.PromoCodeViewEvent
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import api.ConfigStore
import app.account3.PreferenceFlagChecker
import app.data.repository.PreferencesRepository
import app.database.AppConfig
import app.di11.MoshiHolder
import app.json2.AnalyticsEvent
import bff.calling
import bff.localBff
import bff.programMoshi
import bff.noOp
import app.media2.MediaImageLink
import app.media2.ThemeMediaImageItem
import discount2.SelleVel
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.SelleVelArgs
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil

/** The discount screen finds its coupon by id in the account discounts and reports the view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelleVelViewModelTest {

    @After
    fun unbindGateway() {
        // The gateway is process-wide, so a recorder left bound would receive events from later
        // tests.
        AnalyticsTracker.gateway = null
    }

    /**
     * JSON for one discount in the account menu shape; only id, title and code vary.
     */
    private fun coupon(id: String, title: String, code: String) = """{"id":"$id","title":"$title",
        "image":{"type":"IMAGE","light":{"url":"l","type":"IMAGE","visualContentType":null},
        "dark":{"url":"d","type":"IMAGE","visualContentType":null}},"header":"h","description":"d",
        "code":"$code","instructionSteps":["one"],"footer":"f"}"""

    @Test
    fun couponIsFoundByIdTrackedAndPushViewStoredWhileUnknownIdShowsError() {
        val events = mutableListOf<AnalyticsEvent>()
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) { events += event }
            override fun setUserProperty(property: UserProperty) {}
            override fun setLimitedConsent() {}
            override fun setFullConsent() {}
        }
        val calls = mutableListOf<String>()
        // Logs each navigator call as its method name followed by its joined arguments, e.g.
        // "openUrl" and then the URL.
        val navigator = calling<AppNavigator> { method, args -> calls += method.name + args.joinToString() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/account-menu-page") { exchange ->
            val body = """{"sections":[],"helpAndContact":null,"helpMyAccount":null,"aboutUs":null,"discounts":[
                ${coupon("c1", "Spring", "SPRING10")},${coupon("discountPush", "Push", "PUSH15")}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val moshi = programMoshi()
            val configStore = ConfigStore(localBff(server, moshi))
            // SQLiteDatabase.create(null) opens an in-memory database, so each test starts with no
            // stored preference.
            val preferences = PreferencesRepository(AppConfig(SQLiteDatabase.create(null)))
            // koinApplication builds a Koin instance without registering it globally, so no
            // stopKoin is needed.
            val koin = koinApplication {
                modules(appModule, module { single { navigator }; single { configStore }; single { preferences } })
            }.koin
            // The last view model's isLoading, read after its intents and checked once load()
            // returns.
            var loading = true
            fun load(couponId: String): SelleVelScreenState {
                val viewModel = koin.get<SelleVelViewModel> { parametersOf(SelleVelArgs(null, couponId)) }
                viewModel.onIntent(LoadIntent)
                val start = System.currentTimeMillis()
                // Polls for up to 10 s of wall time until the state differs from the empty initial
                // state, idling the main looper between short sleeps.
                while (viewModel.screenState.value == SelleVelScreenState() && System.currentTimeMillis() - start < 10_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(5)
                }
                // Lets the display-time write that the push coupon started finish.
                repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
                // The link click and Back follow every load, found or not, which gives the three
                // openUrl and navigateBack pairs checked at the end.
                viewModel.onIntent(OnLinkClick("https://example.org/rules"))
                viewModel.onIntent(BackIntent)
                loading = viewModel.isLoading.value
                return viewModel.screenState.value
            }

            assertEquals("SPRING10", load("c1").discount!!.code)
            // An ordinary coupon stores no push flag.
            assertFalse(runBlocking { PreferenceFlagChecker(preferences).hasPreference() })
            assertEquals("PUSH15", load("discountPush").discount!!.code)
            // The push coupon's write completes later, so the test waits for it.
            idleUntil { runBlocking { PreferenceFlagChecker(preferences).hasPreference() } }
            assertTrue(runBlocking { PreferenceFlagChecker(preferences).hasPreference() })
            // One view event for each coupon found, with code and title, in load order.
            assertEquals(listOf(PromoCodeViewEvent("SPRING10", "Spring"), PromoCodeViewEvent("PUSH15", "Push")), events)

            val missing = load("c9")
            assertNull(missing.discount)
            assertNotNull(missing.error)
            // The failed fetch ends the loading, or the spinner would hide the error view.
            assertFalse(loading)
            // An unknown id tracks nothing, so the count stays at two.
            assertEquals(2, events.size)
            assertEquals(List(3) { listOf("openUrlhttps://example.org/rules", "navigateBack") }.flatten(), calls)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun pushDiscountHandedInIsStoredAsShown() {
        // As the enable-notifications prompt opens it: the push discount itself, no fetch.
        val image = MediaImageLink("l", null)
        val push = SelleVel("discountPush", "Push", ThemeMediaImageItem(image, image), "h", "d", "PUSH15", listOf("one"), "f")
        val preferences = PreferencesRepository(AppConfig(SQLiteDatabase.create(null)))
        val configStore = ConfigStore(localBff("http://localhost/", MoshiHolder(Moshi.Builder().build())))
        val koin = koinApplication {
            modules(appModule, module { single { noOp<AppNavigator>() }; single { configStore }; single { preferences } })
        }.koin
        val events = mutableListOf<Any?>()
        // Bound after Koin is built and before LoadIntent, so the view reported on load is caught.
        AnalyticsTracker.gateway = calling<AnalyticsGateway> { method, args -> if (method.name == "track") events += args[0] }
        val viewModel = koin.get<SelleVelViewModel> { parametersOf(SelleVelArgs(push)) }
        viewModel.onIntent(LoadIntent)
        // No looper is idled before this check, so the view is tracked within the onIntent call.
        assertEquals(listOf(PromoCodeViewEvent("PUSH15", "Push")), events)
        // The preference write finishes later, so the test waits for it.
        idleUntil { runBlocking { PreferenceFlagChecker(preferences).hasPreference() } }
        assertTrue(runBlocking { PreferenceFlagChecker(preferences).hasPreference() })
    }
}
