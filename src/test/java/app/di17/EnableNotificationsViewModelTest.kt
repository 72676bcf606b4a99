/*
 * Runs EnableNotificationsViewModel in a Koin application that is built with koinApplication and
 * never registered globally. It holds the program's modules plus a recording AppNavigator, a
 * ConfigStore against a local server, in-memory preferences and a ScreenNavigator over a bare
 * NavController. The server serves one account menu page with a push discount and counts its
 * requests. Two view models, opened from home and from a product, are driven by intents and
 * checked against navigator calls, stored stats and the registration controller.
 */
package app.di17

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.provider.Settings
import androidx.navigation.NavController
import api.ConfigStore
import app.account3.PreferenceFlagChecker
import app.data.repository.PreferencesRepository
import app.data.repository.SettingsCache
import app.database.AppConfig
import app.feature.di.ApplicationModule
import app.flag.FlagHolder
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.network.GetOrInitAppStatsUseCase
import app.ui.actions.CheckoutPaymentFlowController
import appcontext.AppContextWrapper
import bff.calling
import bff.localBff
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.EnableNotificationsNavResult
import com.valvotra.modivoapp.feature.notifications.EnableNotificationsArgs
import discount2.SelleVel
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import popup.PopupSource
import sellevel.appModule
import pl.jaltavik.PlTestRepositories.Companion.idleUntil

/**
 * The enable-notifications prompt: a push discount switches its screen and opens once push is on
 * after the settings; a refused prompt is counted and answers false; a failing discount load keeps
 * the plain screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnableNotificationsViewModelTest {

    @Test
    fun discountOpensAfterSettingsAndRefusalIsCounted() {
        val context = RuntimeEnvironment.getApplication()
        val calls = mutableListOf<Pair<String, Any?>>()
        val appNavigator = calling<AppNavigator> { method, args -> calls += method.name to args.firstOrNull() }
        // A NavController with no graph is enough, since navigation here is checked through the
        // AppNavigator calls.
        val activityNavigator = object : ActivityNavigator {
            override val navController = NavController(context)
        }
        // The handler reads both vars on each request, so setting failDiscounts later changes only
        // the status of later responses.
        var failDiscounts = false
        var requests = 0
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/account-menu-page") { exchange ->
            requests++
            val body = """{"sections":[],"helpAndContact":null,"helpMyAccount":null,"aboutUs":null,"discounts":[
                {"id":"discountPush","title":"Push","image":{"type":"IMAGE","light":{"url":"l","type":"IMAGE",
                "visualContentType":null},"dark":{"url":"d","type":"IMAGE","visualContentType":null}},
                "header":"h","description":"d","code":"PUSH15","instructionSteps":["one"],"footer":"f"}]}""".toByteArray()
            // A failing response keeps the same body but carries status 500.
            exchange.sendResponseHeaders(if (failDiscounts) 500 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        var koin: org.koin.core.Koin? = null
        try {
            // create(null) opens an in-memory database; the same AppConfig backs the preferences
            // and the stats read by stats().
            val database = AppConfig(SQLiteDatabase.create(null))
            val preferences = PreferencesRepository(database)
            // A Koin that is not global must be closed by the test, which the finally block does.
            koin = koinApplication {
                modules(ApplicationModule.module, appModule, app.market.AppModule.module, module {
                    single { appNavigator }; single { ConfigStore(localBff(server, get())) }; single { preferences }; single { database }
                    single { AppContextWrapper(context) }; single { ScreenNavigator(activityNavigator) }
                })
            }.koin
            // A new use case over the same database on each call, so every read shows the counts
            // stored so far.
            fun stats() = runBlocking { GetOrInitAppStatsUseCase(SettingsCache(database)).getOrInit() }
            val registration = koin.get<CheckoutPaymentFlowController>()

            // From home: the push discount switches the screen and its display time is stored.
            val fromHome = koin.get<EnableNotificationsViewModel> { parametersOf(EnableNotificationsArgs(PopupSource.DEFAULT)) }
            fromHome.handleIntent(EnableNotificationsIntent.StartNotifications)
            // Waits for the discount load to switch the screen type before asserting it.
            idleUntil { fromHome.screenState.value.screenType == ScreenType.PUSH_ACTION }
            assertEquals(ScreenType.PUSH_ACTION, fromHome.screenState.value.screenType)
            assertTrue(runBlocking { PreferenceFlagChecker(preferences).hasPreference() })
            assertTrue(koin.get<FlagHolder>().enabled)
            // The home source counts one push prompt display.
            assertEquals(1, stats().homePushOpenCount)
            // Confirm before the settings were opened is ignored.
            fromHome.handleIntent(EnableNotificationsIntent.Confirm)
            // Confirm with no settings opened yet reaches the navigator with nothing.
            assertTrue(calls.isEmpty())
            fromHome.handleIntent(EnableNotificationsIntent.OpenSettings)
            // The settings activity is started from the application context, so its shadow holds
            // the started intent.
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(context).nextStartedActivity.action)
            fromHome.handleIntent(EnableNotificationsIntent.Confirm)
            assertEquals("openSelleVel", calls.single().first)
            // The code PUSH15 comes from the server's discount body and is passed on in the
            // SelleVel argument.
            assertEquals("PUSH15", (calls.single().second as SelleVel).code)
            // The enabled state reaches the registration controller asynchronously, so it is
            // polled.
            idleUntil { registration.registeredEnabled == true }
            assertEquals(true, registration.registeredEnabled)
            // The prompt is already answered, so a later dismiss does nothing.
            fromHome.handleIntent(EnableNotificationsIntent.Dismiss)
            // Still the single call from the confirm.
            assertEquals(1, calls.size)

            // From a product, with the discount load failing: the plain screen stays, and the
            // refusal is counted and answered with false.
            failDiscounts = true
            val fromProduct = koin.get<EnableNotificationsViewModel> { parametersOf(EnableNotificationsArgs(PopupSource.FEATURED_ITEM)) }
            fromProduct.handleIntent(EnableNotificationsIntent.StartNotifications)
            // Two requests: the home load and the failing product load.
            idleUntil { requests == 2 }
            // No state change marks a handled failure, so the looper is idled 40 times with 5 ms
            // sleeps, about 200 ms, before checking that the screen stays DEFAULT.
            repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
            assertEquals(ScreenType.DEFAULT, fromProduct.screenState.value.screenType)
            fromProduct.handleIntent(EnableNotificationsIntent.Dismiss)
            idleUntil { calls.size == 2 }
            assertEquals("returnResult" to NavigationResult(value = EnableNotificationsNavResult(notificationsEnabled = false)), calls[1])
            // The refusal registers notifications as not enabled.
            assertEquals(false, registration.registeredEnabled)
            assertEquals(1, stats().pushDenialCount)
            // The product source leaves the home display count at 1 while the denial count goes to
            // 1.
            assertEquals(1, stats().homePushOpenCount)
        } finally {
            koin?.close()  // else sellevel.appModule's singletons (the session's FlagHolder, set here) outlive the test
            server.stop(0)
        }
    }
}
