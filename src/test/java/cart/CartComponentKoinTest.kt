/*
 * Starts the program's Koin graph against a local HTTP server that serves the cart items path,
 * then sends add-to-cart intents through a component resolved from that graph. The server records
 * each request body. It answers with a cart quantity equal to the number of bodies seen so far, or
 * with 409 for the sku-3 item. Each component is built with failure and success callbacks that add
 * the caller's name to shared lists. The test waits on those lists between intents, so each reply
 * is recorded before the next add is sent.
 */
package cart

import android.app.Application
import app.cart4.AddItemToCartData
import app.cart5.CartRepository
import app.pricing.ProductId
import app.pricing.ProductOfferId
import app.pricing.ProductSku
import app.pricing.StoreId
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import retrofit2.HttpException
import java.net.InetSocketAddress

/**
 * The add-to-cart component comes from Koin as the program starts it, over the program's cart repository:
 * each reply reaches its caller's callbacks; a refused add reaches only the failure one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartComponentKoinTest {
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 leaves the queue length to the
     * system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        // startKoin registers a global context, so it must be stopped here or the next test's
        // startKoin fails because a context already exists.
        stopKoin()
        server.stop(0)
    }

    /**
     * Product and offer ids are derived from the sku, so sku-2 gives p-sku-2 and o-sku-2, matching
     * the body asserted later. Store and quantity stay fixed at s1 and 1.
     */
    private fun item(sku: String) =
        AddItemToCartData(ProductId("p-$sku"), ProductSku(sku), StoreId("s1"), ProductOfferId("o-$sku"), 1)

    @Test
    fun eachCallerGetsItsOwnComponentAndAddedItemsReachSuccessAndARefusedOneReachesFailure() {
        val bodies = mutableListOf<String>()
        server.createContext("/api/cart/items") { exchange ->
            val request = exchange.requestBody.readBytes().decodeToString()
            // The body is appended before the reply is built, so bodies.size is this request's
            // ordinal: the first add returns quantity 1 and the second returns 2.
            bodies += request
            // The store refuses the third product; the others raise the quantity by one each.
            val (code, body) = if ("\"sku-3\"" in request) 409 to "{}" else
                200 to """{"cartId":"c1","cartQuantity":${bodies.size},"storeCarts":[]}"""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val app = pointBffAt(server)
        // Resolving from the started global graph is what lets the test compare the component's
        // repository with the graph's own repository.
        val koin = startKoin(KoinSetup(app, 1)).koin
        val failures = mutableListOf<Pair<String, Throwable>>()
        val added = mutableListOf<Pair<String, Int>>()
        // Each call resolves a new component with parameters, and both lambdas capture the name,
        // so every recorded entry shows which component answered.
        fun component(name: String) = koin.get<CartComponentViewModel> {
            parametersOf(CartComponentViewModelArgs({ failures += name to it }, { added += name to it.cartQuantity }))
        }
        val bar = component("bar")
        val listing = component("listing")
        // The components are distinct instances, but the assertSame check shows they share the
        // graph's cart repository.
        assertNotSame(bar, listing)
        assertSame(koin.get<CartRepository>(), bar.cartRepository)

        listing.handleIntent(AddToCartIntent(item("sku-1")))
        // The test waits for the success callback before sending the next intent, so replies are
        // recorded in send order.
        idleUntil { added.size == 1 }
        listing.handleIntent(AddToCartIntent(item("sku-2")))
        idleUntil { added.size == 2 }
        listing.handleIntent(AddToCartIntent(item("sku-3")))
        idleUntil { failures.size == 1 }

        // Only listing sent intents, so bar's callbacks must stay silent. The quantities 1 and 2
        // come from the server's body count.
        assertEquals(listOf("listing" to 1, "listing" to 2), added)
        // The repository's quantity flow is expected to keep the last accepted value, 2, because
        // the refused third add does not change it.
        assertEquals(2, koin.get<CartRepository>().quantityFlow.value)
        assertEquals("""{"id":"p-sku-2","sku":"sku-2","storeId":"s1","offerId":"o-sku-2","itemQuantity":1}""", bodies[1])
        // The failure is Retrofit's HttpException, and its code is the 409 the server sent.
        assertEquals("listing" to 409, failures.single().let { (name, error) -> name to (error as HttpException).code() })
    }
}
