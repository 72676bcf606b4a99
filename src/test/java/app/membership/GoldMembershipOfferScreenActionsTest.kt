package app.membership

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import analytics.event.GenericAddToCartEvent
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import app.data.repository.DefaultMarketCodePreference
import app.json2.AnalyticsEvent
import app.markets.SelectedMarketRepositoryTest
import app.navigation.ActivityNavigator
import app.navigation.args.withArgs
import bff.calling
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import koin.KoinSetup
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import java.net.InetSocketAddress
import java.time.Duration

/**
 * `GoldMembershipOfferScreen` rendered as a screen, its view model from the program's Koin graph: the
 * activate-card button stays, a failed add to cart keeps the offer with an error snackbar, the retry adds
 * the gold card, tracks it and leaves; close leaves too. A failed add's snackbar, once its time is up,
 * stays hidden when the activity is recreated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.membership"])
class GoldMembershipOfferScreenActionsTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(false)
        AnalyticsTracker.gateway = null
        stopKoin()
        server.stop(0)
    }

    private lateinit var activity: ComponentActivity
    private lateinit var controller: NavHostController
    private lateinit var viewModel: GoldMembershipOfferViewModel

    /** One content, as MainActivity sets one: what the screen saves comes back under the same keys. */
    private val content: @Composable () -> Unit = { GoldMembershipOfferScreen().withArgs(GoldMembershipOfferArgs()).Render() }

    /**
     * Starts the program's Koin over a local server whose pl market offers the gold card, the cart's subscription
     * answered with [cartReply] of its method and body, and draws the offer.
     */
    private fun startOffer(cartReply: (String) -> Int) {
        val gold = SelectedMarketRepositoryTest().market("pl", "pl")
            .replace(""""services":[{"service":"RESERVATION","status":true}]""",
                """"services":[{"service":"VALVOTRA_CLUB_GOLD","status":true},{"service":"GIFT_CARDS","status":true}]""")
            .replace(""""jalreNoGoldProductId":null,"jalreNoGoldPrice":null""",
                """"jalreNoGoldProductId":"g1","jalreNoGoldPrice":{"value":"99.90","currency":"PLN"}""")
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path.endsWith("/cart/subscription")) {
                exchange.sendResponseHeaders(cartReply(exchange.requestMethod + " " + exchange.requestBody.readBytes().decodeToString()), -1)
                exchange.close()
                return@createContext
            }
            val body = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[$gold]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = pointBffAt(server)
        activity = activityController.setup().get()
        controller = backStackController(activity, "home", "gold_offer", start = "splash")
        val koin = startKoin(KoinSetup(app, 1)).koin
        loadKoinModules(module {
            single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
        })
        runBlocking { koin.get<DefaultMarketCodePreference>().write("pl") }

        // Frames only when the clock moves: the add-to-cart button's spinner animates forever.
        ShadowChoreographer.setPaused(true)
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        viewModel = activity.viewModelStore.keys().map { activity.viewModelStore[it] }
            .filterIsInstance<GoldMembershipOfferViewModel>().single()
        settle()
    }

    private fun settle() {
        val end = System.currentTimeMillis() + 10_000
        var quiet = 0
        while (quiet < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
            if (viewModel.viewModelScope.coroutineContext.job.children.any()) quiet = 0 else quiet++
        }
    }

    private fun click(text: String) {
        composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.OnClick in it.config &&
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .config[SemanticsActions.OnClick].action!!()
        settle()
    }

    @Test
    fun addToCartFailsThenAddsAndLeavesAndCloseLeaves() {
        val cartCalls = mutableListOf<String>()
        val tracked = mutableListOf<AnalyticsEvent>()
        AnalyticsTracker.gateway = calling<AnalyticsGateway> { method, args -> if (method.name == "track") tracked += args[0] as AnalyticsEvent }
        // The first attempt fails, the retry goes through.
        startOffer { call -> cartCalls += call; if (cartCalls.size == 1) 500 else 204 }
        assertTrue(StartProgram.screenText(activity.window.decorView).contains("Add to cart"))

        // Activating a gift card has no target here: the screen stays.
        click("Activate gift card")
        assertEquals("gold_offer", controller.currentDestination?.route)

        // The cart refuses: the offer stays, with an error snackbar and its buttons active again.
        click("Add to cart")
        val failed = viewModel.uiState.value as OfferReady
        assertFalse(failed.isAddToCartInProgress)
        assertNotNull(failed.snackBarState)
        assertEquals(listOf(false, false), composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Add to cart" || t.text == "Activate gift card" } == true }
            .map { SemanticsProperties.Disabled in it.config })
        assertEquals("gold_offer", controller.currentDestination?.route)
        assertTrue(tracked.none { it is GenericAddToCartEvent })

        // The retry adds the gold card, tracks it under the gold banner's list name and leaves.
        click("Add to cart")
        assertEquals(2, cartCalls.size)
        assertTrue(cartCalls.toString(), cartCalls.all { it.startsWith("PUT ") && it.contains("GOLD") })
        val event = tracked.filterIsInstance<GenericAddToCartEvent>().single()
        assertEquals("g1", event.item.itemId)
        assertEquals("VALVOTRA_CLUB_GOLD_BANNER", event.itemListName)
        assertEquals("home", controller.currentDestination?.route)

        // Close on a fresh offer leaves as well.
        controller.navigate("gold_offer")
        click("Back")
        assertEquals("home", controller.currentDestination?.route)

        // So does the system Back.
        controller.navigate("gold_offer")
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals("home", controller.currentDestination?.route)
    }

    /**
     * A failed add to cart's error snackbar has its Close button text, so it stays the 8 s that the
     * snackbar gives one with a button, not 4 s: still shown after 5 s.
     */
    @Test
    fun aFailedAddsErrorWithItsCloseStaysLongerThanFourSeconds() {
        startOffer { 500 }
        click("Add to cart")
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertTrue(StartProgram.screenText(activity.window.decorView).contains("Close"))
    }

    /**
     * A failed add to cart's error snackbar, once its time is up, stays hidden when the activity is
     * recreated (rotation), while the view model still holds the message.
     */
    @Test
    fun aDismissedErrorStaysHiddenAfterRecreation() {
        startOffer { 500 }
        click("Add to cart")
        assertTrue(StartProgram.screenText(activity.window.decorView).contains("Close"))
        // Its time runs out: the snackbar goes.
        repeat(90) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertFalse(StartProgram.screenText(activity.window.decorView).contains("Close"))

        // Frames run again (Robolectric's recreate needs them); the view model outlives the activity.
        ShadowChoreographer.setPaused(false)
        activity = activityController.recreate().get()
        assertTrue(viewModel === activity.viewModelStore.keys().map { activity.viewModelStore[it] }
            .filterIsInstance<GoldMembershipOfferViewModel>().single())
        activity.setContent(content = content)
        settle()
        val text = StartProgram.screenText(activity.window.decorView)
        assertTrue(text.toString(), text.contains("Add to cart"))
        assertFalse(text.toString(), text.contains("Close"))
    }
}
