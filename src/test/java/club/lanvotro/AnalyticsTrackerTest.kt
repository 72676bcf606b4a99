/*
 * Uses one catch-all server context. The user path returns a gold user and counts the calls. Every
 * other path records its body and gets 200, or 400 when the latest recorded body contains 0000.
 * After saving session tokens, the test activates a refused card and then an accepted one. It
 * checks that only the accepted activation fetches the user and caches them as gold.
 */
package club.lanvotro

import android.app.Application
import app.data.repository.UserCache
import app.jalreno.ClubStatus
import app.market.SessionTokensItem
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signout.SessionTokensRepository
import java.net.InetSocketAddress

/**
 * The live graph's club gift card activation sends the card to the BFF and then refreshes the user
 * (now gold); a card the BFF refuses fails before the user is fetched.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTrackerTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun activatesCardThenRefreshesGoldUser() {
        val sent = mutableListOf<String>()
        var userCalls = 0
        val user = """{"id":"u1","email":"ann@example.com","firstName":null,"lastName":null,"addresses":[],
            "defaultDeliveryAddressId":null,"defaultBillingAddressId":null,"loyaltyCardNumber":null,
            "jalreNoData":{"id":"c1","email":null,"type":"GOLD","hasPhoneNumber":true}}"""
        // The root context matches every path by prefix, so the user call and the activation call
        // share this handler.
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.path == "/api/users/me") {
                userCalls++
                user.toByteArray()
            } else {
                sent += exchange.requestBody.readBytes().decodeToString()
                null
            }
            // body is null only on non-user paths, so a user fetch is never refused, even after a
            // body containing 0000.
            val refused = sent.lastOrNull()?.contains("0000") == true && body == null
            exchange.sendResponseHeaders(if (refused) 400 else 200, body?.size?.toLong() ?: 0)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        server.start()
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val tracker = koin.get<AnalyticsTracker>()
        runBlocking {
            koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2"))
            assertTrue(runCatching { tracker.activateGiftCard("1111", "0000") }.isFailure)
            // The refused activation throws before any user fetch happens.
            assertEquals(0, userCalls)

            tracker.activateGiftCard("2222", "9876")
            assertEquals(1, userCalls)
            // The accepted activation fetches the user once, and the cached club type comes from
            // jalreNoData, which is GOLD.
            assertEquals(ClubStatus.GOLD, koin.get<UserCache>().loadUser()!!.clubData!!.type)
        }
        // Two bodies are expected, the refused one and the accepted one, and the second carries
        // number 2222 and pin 9876.
        assertEquals(2, sent.size)
        assertTrue(sent[1], sent[1].contains("\"cardNumber\":\"2222\""))
        assertTrue(sent[1].contains("\"cardPin\":\"9876\""))
    }
}
