/*
 * Drives the funds status updater through the live Koin graph, against a local HTTP server that
 * the BFF client is pointed at, and reads the state the holder exposes after each call. The first
 * test moves the status step by step: unknown with no market code written, signed out with a
 * market but no tokens, then a gold member's loaded funds. It then checks that
 * updateFundsStatus(false) keeps the earlier value, while true reloads and zero funds give the
 * fallback. The second test holds the funds request open, cancels the refresh while it waits, and
 * checks the status left behind.
 */
package app.club2

import android.app.Application
import app.club.FundsFallback
import app.club.NotLoggedIn
import app.club.Success
import app.club.UnknownStatus
import app.club.UnsupportedStatus
import app.club.UserInJalreNoGold
import app.data.repository.DefaultMarketCodePreference
import app.market.SessionTokensItem
import app.markets.SelectedMarketRepositoryTest
import bff.pointBffAt
import club.lanvotro.AvailableFundsStatusHolder
import club.lanvotro.AvailableFundsStatusUpdater
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signout.SessionTokensRepository
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * The club funds status that the home screen reads, through the live graph: unknown without a
 * market, signed out, then a gold member's funds from the BFF (none left: the fallback); a refresh
 * cut short leaves no loading step behind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AvailableFundsStatusTest {
    /**
     * Port 0 lets the system choose a free port, and pointBffAt receives the server itself. A
     * backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /** A market with the club, and a gold member. */
    private val market = SelectedMarketRepositoryTest().market("pl", "pl")
        .replace(""""services":[{"service":"RESERVATION","status":true}]""", """"services":[{"service":"VALVOTRA_CLUB","status":true}]""")
    /**
     * The GOLD type in jalreNoData is what turns the signed-in status into UserInJalreNoGold.
     */
    private val user = """{"id":"u1","email":"ann@example.com","firstName":null,"lastName":null,"addresses":[],
        "defaultDeliveryAddressId":null,"defaultBillingAddressId":null,"loyaltyCardNumber":null,
        "jalreNoData":{"id":"c1","email":null,"type":"GOLD","hasPhoneNumber":true}}"""

    @After
    fun stop() {
        // The global Koin context has to be stopped, because startKoin fails when a context is
        // already running.
        stopKoin()
        server.stop(0)
    }

    @Test
    fun aGoldMembersFundsAreLoadedAndNoFundsGiveTheFallback() {
        // The handler lambda captures this var, so reassigning it changes the next funds reply
        // without restarting the server.
        var funds = "25.50"
        // Every path other than the user and funds endpoints gets the config holding the club
        // market.
        server.createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/api/users/me" -> user
                "/api/valvotra-club/available-funds" -> """{"value":{"value":"$funds","currency":"PLN"}}"""
                else -> """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[$market]}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val updater = koin.get<AvailableFundsStatusUpdater>()
        val status = koin.get<AvailableFundsStatusHolder>().state
        runBlocking {
            // No market code has been written yet, so the updater ends at UnknownStatus.
            updater.updateFundsStatus(true)
            assertEquals(UnknownStatus, status.value)

            koin.get<DefaultMarketCodePreference>().write("pl")
            updater.updateFundsStatus(true)
            assertEquals(NotLoggedIn, status.value)

            // Once tokens are saved, the next update fetches the user and then the funds.
            koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2"))
            updater.updateFundsStatus(true)
            val gold = status.value as UserInJalreNoGold
            // BigDecimal equality counts scale, so the parsed "25.50" has to keep two decimals to
            // match.
            assertEquals(BigDecimal("25.50"), (gold.availableFundsState as Success).availableFunds.value)
            assertEquals("PLN", gold.availableFunds!!.currency.value)

            funds = "0.00"
            // After false, the status still equals the earlier gold value, even though the server
            // now answers 0.00.
            updater.updateFundsStatus(false)
            assertEquals(gold, status.value)
            updater.updateFundsStatus(true)
            // True asks again, and the 0.00 funds come back as FundsFallback.
            assertEquals(FundsFallback, (status.value as UserInJalreNoGold).availableFundsState)
        }
    }

    @Test
    fun aRefreshCutShortWhileTheFundsLoadLeavesTheStatusItFound() {
        // The handler counts asked down when the funds request arrives; held keeps that handler
        // blocked until the test releases it.
        val asked = CountDownLatch(1)
        val held = CountDownLatch(1)
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path == "/api/valvotra-club/available-funds") { asked.countDown(); held.await() }
            val body = (if (exchange.requestURI.path == "/api/users/me") user
                else """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[$market]}""").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        // Without a pool, handlers run on the server's single dispatcher thread, and the blocked
        // funds handler would stall every other request.
        server.executor = Executors.newCachedThreadPool()
        server.start()
        val koin = startKoin(KoinSetup(pointBffAt(server), 1)).koin
        val status = koin.get<AvailableFundsStatusHolder>().state
        runBlocking {
            koin.get<DefaultMarketCodePreference>().write("pl")
            koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2"))
            // The caller (the home screen's refresh) goes away while the gold member's funds load.
            val refresh = launch(Dispatchers.IO) { koin.get<AvailableFundsStatusUpdater>().updateFundsStatus(true) }
            // Waiting here makes the cancellation land while the updater is inside the funds
            // request.
            asked.await()
            refresh.cancelAndJoin()
        }
        // The handler is released only after the join, so no funds reply can arrive before the
        // cancellation.
        held.countDown()
        // Nothing is loading any more: the app-wide status is not left at the funds' loading step.
        assertEquals(UnsupportedStatus, status.value)
    }
}
