/*
 * Checks the gold offer view model as the program's Koin graph builds it, fed by a local HTTP
 * server serving two markets. `open` stores a market as the default and navigates to "gold_offer".
 * It then asks Koin for the view model with the given args and waits until its scope has no
 * running child jobs, so `uiState` holds the settled state. "pl" carries a gold price and an image
 * link, "cz" has neither, so one test covers both the ready offer and leaving the screen.
 */
package app.membership

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.data.repository.ClubOfferLaunchPreference
import app.data.repository.DefaultMarketCodePreference
import app.markets.SelectedMarketRepositoryTest
import app.navigation.ActivityNavigator
import bff.pointBffAt
import club.lanvotro.FlagHolder
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.jalreNo.goldMembershipOffer.GoldMembershipOfferArgs
import koin.KoinSetup
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import java.math.BigDecimal
import java.net.InetSocketAddress

/**
 * The gold offer from the program's Koin graph reads the selected market's gold card: with a price it
 * shows the offer (and the snackbar its args ask for) and records that the offer was shown; a market
 * without a gold price leaves the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoldMembershipOfferViewModelTest {
    /**
     * Port 0 lets the system choose a free port; `stop` closes it with no delay.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun offerIsShownForAGoldPriceAndLeftWithoutOne() {
        val sample = SelectedMarketRepositoryTest()
        // Gold service with gift cards, a VALVOTRA_CLUB_GOLD_JOIN media link and product "g1" at
        // 99.90 PLN; the offer's image is taken from that link.
        val gold = sample.market("pl", "pl")
            .replace(""""services":[{"service":"RESERVATION","status":true}]""",
                """"services":[{"service":"VALVOTRA_CLUB_GOLD","status":true},{"service":"GIFT_CARDS","status":true}]""")
            .replace(""""mediaLinks":null""", """"mediaLinks":[{"linkType":"VALVOTRA_CLUB_GOLD_JOIN","url":"https://gold"}]""")
            .replace(""""jalreNoGoldProductId":null,"jalreNoGoldPrice":null""",
                """"jalreNoGoldProductId":"g1","jalreNoGoldPrice":{"value":"99.90","currency":"PLN"}""")
        server.createContext("/") { exchange ->
            val body = """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},
                "markets":[$gold,${sample.market("cz", "cs")}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = pointBffAt(server)
        // The activity hosts the back stack and later resolves the snackbar's text.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = backStackController(activity, "home", start = "splash", unvisited = listOf("gold_offer"))
        val koin = startKoin(KoinSetup(app, 1)).koin
        loadKoinModules(module {
            single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
        })
        fun open(market: String, args: GoldMembershipOfferArgs): GoldMembershipOfferViewModel {
            runBlocking { koin.get<DefaultMarketCodePreference>().write(market) }
            controller.navigate("gold_offer")
            val viewModel = koin.get<GoldMembershipOfferViewModel> { parametersOf(args) }
            idleUntil { !viewModel.viewModelScope.coroutineContext.job.children.any() }
            return viewModel
        }

        // The cast fails the test unless the state is OfferReady. `BigDecimal.equals` compares
        // scale, so the price must stay "99.90" rather than "99.9".
        val offer = open("pl", GoldMembershipOfferArgs(MembershipOffer.VALVOTRA_CLUB_JOINED)).uiState.value as OfferReady
        assertEquals("https://gold", offer.offerViewEntity.image)
        assertEquals(BigDecimal("99.90"), offer.offerViewEntity.membershipPrice.value)
        assertEquals("g1", offer.jalreNoGoldProductId?.value)
        // True because "pl" has GIFT_CARDS on.
        assertTrue(offer.isActivateCardButtonVisible)
        assertEquals("You have joined the club", offer.snackBarState?.state?.description?.resolve(activity))
        // Showing the offer sets the shared flag and leaves the club-offer launch preference at 0.
        assertTrue(koin.get<FlagHolder>().flag)
        assertEquals(0L, runBlocking { koin.get<ClubOfferLaunchPreference>().read() })
        // With no message in the args, no snackbar state is built.
        assertNull((open("pl", GoldMembershipOfferArgs()).uiState.value as OfferReady).snackBarState)

        // A market with no gold price: the offer is left and nothing is shown.
        controller.popBackStack("home", false)
        // The back stack was popped to "home" just above, so when the view model leaves the offer
        // the current route is "home" again.
        val left = open("cz", GoldMembershipOfferArgs())
        // The view model settles on the `JalreNoState` object itself, hence `assertSame`.
        assertSame(JalreNoState, left.uiState.value)
        assertEquals("home", controller.currentDestination?.route)
    }
}
