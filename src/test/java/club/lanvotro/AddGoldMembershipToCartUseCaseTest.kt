/*
 * Starts the program's Koin graph on a local server and calls the gold subscription use case
 * twice. The server refuses the first PUT with 409 and accepts the second. Before the calls, the
 * cart repository is marked fresh and given a fetch time, so the test can see whether a call drops
 * the cached cart.
 */
package club.lanvotro

import android.app.Application
import app.cart5.CartRepository
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.Date

/**
 * The live graph's gold card use case puts the gold subscription into the BFF cart and then drops
 * the cached cart; a refused request leaves the cache as it was.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddGoldMembershipToCartUseCaseTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun putsGoldSubscriptionIntoCartAndDropsCachedCart() {
        val sent = mutableListOf<String>()
        server.createContext("/api/valvotra-club/cart/subscription") { exchange ->
            sent += exchange.requestMethod + " " + exchange.requestBody.readBytes().decodeToString()
            // With a length of 0 the JDK server uses chunked encoding, and closing the stream at
            // once sends an empty body.
            exchange.sendResponseHeaders(if (sent.size == 1) 409 else 200, 0)
            exchange.responseBody.close()
        }
        server.start()
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val cart = koin.get<CartRepository>()
        cart.fresh = true
        cart.lastFetched = Date(0)
        val useCase = koin.get<AddGoldMembershipToCartUseCase>()
        runBlocking {
            // The refused call must throw and must leave the repository marked fresh.
            assertTrue(runCatching { useCase.addSubscription() }.isFailure)
            assertTrue(cart.fresh)

            useCase.addSubscription()
        }
        // After the accepted call, both cache markers are cleared.
        assertFalse(cart.fresh)
        assertNull(cart.lastFetched)
        // Both calls send the same GOLD body using PUT.
        assertEquals(listOf("PUT {\"subscriptionType\":\"GOLD\"}", "PUT {\"subscriptionType\":\"GOLD\"}"), sent)
    }
}
