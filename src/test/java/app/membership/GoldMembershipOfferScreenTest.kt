/*
 * Drives the gold offer through the program's Koin graph against a local HTTP server that serves
 * the app config's market list, then checks what `OfferScreen` draws. Each test starts the server
 * and points the backend at it. It then starts Koin and stores a default market. Only after that
 * does it ask Koin for the view model, so the view model reads that market. The screen is composed
 * from the view model's `uiState`, the main looper is idled, and the decor view's texts or
 * semantics are read back. `stop` tears this down so the next test starts afresh.
 */
package app.membership

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.data.repository.DefaultMarketCodePreference
import app.market.selection.RefreshSelectedMarketUseCase
import app.markets.SelectedMarketRepositoryTest
import app.money.Price
import app.navigation.ActivityNavigator
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import designsystem.AppTheme
import koin.KoinSetup
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import java.net.InetSocketAddress

/**
 * `OfferScreen` over the gold offer view model of the program's Koin graph: a market with a gold price
 * shows both benefits, the yearly price and the buttons, whose clicks (and back) reach the callback; a
 * market whose gift cards are off shows no activate-card button, and one without a gold price nothing;
 * an offer opened with a message shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoldMembershipOfferScreenTest {
    /**
     * Built once per test instance; `setup()` in a test creates and resumes it, and `stop`
     * destroys it.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    /**
     * Port 0 lets the system pick a free port and backlog 0 takes the default; no test starts it
     * before registering its handler.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The activity goes, and its last frame runs, before the next test's. */
    @After
    fun stop() {
        // The activity is destroyed and the looper idled before `stopKoin`, so the composition's
        // disposal work runs while the graph still exists.
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        server.stop(0)
        Price.init(",", "\u00A0", false)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun offerShowsItsBenefitsAndPriceAndHandsOnItsActions() {
        // Only the sample market JSON is used from this class. Each `replace` must match its text
        // exactly, since `String.replace` returns the string unchanged when the pattern is absent,
        // and the market would then silently lack the gold data.
        val sample = SelectedMarketRepositoryTest()
        // A market whose services are swapped for `services` and which carries gold product "g1"
        // priced 1299.90 PLN.
        fun gold(code: String, services: String) = sample.market(code, code)
            .replace(""""services":[{"service":"RESERVATION","status":true}]""", """"services":[$services]""")
            .replace(""""jalreNoGoldProductId":null,"jalreNoGoldPrice":null""",
                """"jalreNoGoldProductId":"g1","jalreNoGoldPrice":{"value":"1299.90","currency":"PLN"}""")
        // "pl" has the gold service with gift cards on, "sk" the gold service only; "cz", added
        // unchanged to the response, has no gold price.
        val withCards = gold("pl", """{"service":"VALVOTRA_CLUB_GOLD","status":true},{"service":"GIFT_CARDS","status":true}""")
        val noCards = gold("sk", """{"service":"VALVOTRA_CLUB_GOLD","status":true}""")
        // Every path gets the same body, so whichever config request the program makes receives
        // all three markets.
        server.createContext("/") { exchange ->
            val body = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},
                "markets":[$withCards,$noCards,${sample.market("cz", "cs")}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = pointBffAt(server)
        val activity = activityController.setup().get()
        // The view model navigates through this controller; `show` opens "gold_offer" on it before
        // each view model is made.
        val controller = backStackController(activity, "home", start = "splash", unvisited = listOf("gold_offer"))
        val koin = startKoin(KoinSetup(app, 1)).koin
        loadKoinModules(module {
            // Binds the navigator the view model uses to the test's controller.
            single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
        })
        val actions = mutableListOf<GoldMembershipOfferAction>()
        // Stores `market` as the default and opens "gold_offer". It then fetches the view model
        // with `args` and waits until its scope has no running child jobs, meaning its loading is
        // done. Finally it composes the screen in the dark theme and returns the visible texts.
        fun show(market: String, args: GoldMembershipOfferArgs = GoldMembershipOfferArgs()): List<String> {
            runBlocking { koin.get<DefaultMarketCodePreference>().write(market) }
            controller.navigate("gold_offer")
            val viewModel = koin.get<GoldMembershipOfferViewModel> { parametersOf(args) }
            idleUntil { !viewModel.viewModelScope.coroutineContext.job.children.any() }
            // In the app's theme with the dark flag, as MainActivity composes it once Dark is picked.
            activity.setContent {
                // `collectAsState` recomposes the screen each time the view model emits a new
                // state.
                val state by viewModel.uiState.collectAsState()
                AppTheme(darkTheme = true, providedValues = emptyList()) { OfferScreen(state) { actions += it } }
            }
            shadowOf(Looper.getMainLooper()).idle()
            return StartProgram.screenText(activity.window.decorView)
        }
        // Invokes the click action of the first merged node that has one and shows exactly `text`;
        // `first` throws, failing the test, when no such node exists.
        fun click(text: String) = composeRoot(activity.window.decorView)!!.semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = true)
            .first { SemanticsActions.OnClick in it.config &&
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .config[SemanticsActions.OnClick].action!!()

        val offer = show("pl")
        assertTrue(offer.toString(), offer.containsAll(listOf("Gold membership", "Join the club's gold tier", "Your benefits",
            "Funds to spend on your orders", "Offers for gold members", "Add to cart", "Activate gift card")))
        // 1299.90 PLN groups thousands with a non-breaking space and uses a decimal comma, then a
        // non-breaking space before "zł".
        assertTrue(offer.toString(), offer.contains("1\u00A0299,90\u00A0zł per year"))
        // The outlined gift-card button's text stands out from the dark background.
        val contrast = StartProgram.textContrast(activity.window.decorView, "Activate gift card")
        // Native graphics mode on this test renders real pixels for `textContrast`; the ratio must
        // be at least 3.0.
        assertTrue("contrast $contrast", contrast >= 3.0)
        // Three clicks and the system back give four actions in this order. The "Back" button
        // reports CloseClicked, while the dispatcher's back press reports BackPressed.
        click("Add to cart")
        click("Activate gift card")
        click("Back")
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf(GoldMembershipOfferAction.AddToCartClicked, GoldMembershipOfferAction.ActivateGiftCardClicked,
            GoldMembershipOfferAction.CloseClicked, GoldMembershipOfferAction.BackPressed), actions)

        // Gift cards off in the market: the offer has no activate-card button.
        val plain = show("sk")
        // Same gold price as "pl", so the offer is ready, but without GIFT_CARDS the activate
        // button is left out.
        assertTrue(plain.toString(), plain.contains("Add to cart"))
        assertFalse(plain.contains("Activate gift card"))

        // No gold price: the view model never gets ready and the screen draws none of the offer.
        val none = show("cz")
        assertFalse(none.toString(), none.any { it == "Add to cart" || it == "Your benefits" })

        // Opened with a message (the club just joined): the ready offer's snackbar shows it.
        val joined = show("pl", GoldMembershipOfferArgs(MembershipOffer.VALVOTRA_CLUB_JOINED))
        assertTrue(joined.toString(), joined.containsAll(listOf("Add to cart", "You have joined the club")))
    }

    /**
     * A market that groups no thousands ("" as its separator, as the price formats' factory reads it)
     * applied at start as the splash does: the yearly price's bold part is its whole amount, "1299",
     * not "1299," with the decimal comma.
     */
    @Test
    fun inAMarketWithoutThousandsGroupingOnlyTheWholeAmountIsBold() {
        val market = SelectedMarketRepositoryTest().market("pl", "pl")
            .replace(""""services":[{"service":"RESERVATION","status":true}]""", """"services":[{"service":"VALVOTRA_CLUB_GOLD","status":true}]""")
            .replace(""""jalreNoGoldProductId":null,"jalreNoGoldPrice":null""",
                """"jalreNoGoldProductId":"g1","jalreNoGoldPrice":{"value":"1299.90","currency":"PLN"}""")
            .replace(""""currencyGroupingSeparator":null""", """"currencyGroupingSeparator":""""")
        server.createContext("/") { exchange ->
            val body = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[$market]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = pointBffAt(server)
        val activity = activityController.setup().get()
        val koin = startKoin(KoinSetup(app, 1)).koin
        runBlocking {
            koin.get<DefaultMarketCodePreference>().write("pl")
            // Applies the selected market as the splash does, which is what brings the empty
            // separator into the price formatting.
            koin.get<RefreshSelectedMarketUseCase>().updateSelectedMarket()
        }
        val viewModel = koin.get<GoldMembershipOfferViewModel> { parametersOf(GoldMembershipOfferArgs()) }
        idleUntil { !viewModel.viewModelScope.coroutineContext.job.children.any() }
        activity.setContent {
            val state by viewModel.uiState.collectAsState()
            AppTheme(darkTheme = false, providedValues = emptyList()) { OfferScreen(state) {} }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Gathers every text of every unmerged node and takes the first ending in "per year", the
        // yearly price.
        val price = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            .first { it.text.endsWith("per year") }
        assertEquals("1299,90\u00A0zł per year", price.text)
        val bold = price.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { price.text.substring(it.start, it.end) }
        assertEquals(listOf("1299"), bold)
    }
}
