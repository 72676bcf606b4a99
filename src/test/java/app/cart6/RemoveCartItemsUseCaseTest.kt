/*
 * Runs the program's RemoveCartItemsUseCase from a started Koin graph against a local server that
 * deletes cart items by id. The handler keeps the list of removed ids and answers each delete with
 * a quantity that shrinks as that list grows. It answers "bad" with 404 and no body. The test
 * builds carts whose lines are out of stock except where a stock count is given, removes them, and
 * then checks the order of deletes, the returned quantity, the repository's quantity flow and the
 * failure's last good response.
 */
package app.cart6

import android.app.Application
import app.base2.StoreBasicInfo
import app.cart2.CartId
import app.cart2.CartItemId
import app.cart2.ProductCartDetails
import app.cart2.ProductCartPrice
import app.cart2.StoreCartItem
import app.cart4.CartResponse
import app.cart4.StoreCart
import app.cart5.CartRepository
import app.errors2.ApiFailureException
import app.media2.MediaImageLink
import app.money.Currency2
import app.money.Price
import app.pricing.PriceLabel
import app.pricing.PriceLabelType
import app.pricing.ProductId
import app.pricing.ProductOffer
import app.pricing.ProductOfferId
import app.pricing.ProductSizeVariant
import app.pricing.ProductSku
import app.pricing.StoreId
import app.progress.BasePriceDisplayType
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.net.InetSocketAddress

/**
 * The program's cart use case drops the lines unavailable at their store one by one, across store
 * carts; a refused removal fails with the last cart the server sent, whose quantity is kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveCartItemsUseCaseTest {
    /**
     * Ids are added only when a delete succeeds, in request order.
     */
    private val removed = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/cart/items") { exchange ->
            val id = exchange.requestURI.path.substringAfterLast('/')
            // An empty reply for "bad" turns into a 404 below and leaves `removed` untouched.
            val reply = if (id == "bad") "" else
                """{"cartId":"c1","cartQuantity":${5 - removed.size - 1},"storeCarts":[]}"""
            if (reply.isNotEmpty()) removed += id
            val bytes = reply.toByteArray()
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(if (reply.isEmpty()) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /**
     * startKoin filled the global context, and without this stop the next start would fail.
     */
    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    /** A line; with [stock] its store holds the size and the line stays. */
    private fun item(id: String, store: String, stock: Int = 0) = StoreCartItem(
        CartItemId(id), 1,
        ProductCartDetails(
            ProductId("p-$id"), "Shoe $id", "Brand", null, false, stock > 0,
            ProductSizeVariant(ProductSku("sku-$id"), "42", 5, "42", null, null, null, List(if (stock > 0) 1 else 0) {
                // With stock > 0 the size has exactly this one offer at the line's own store; with
                // stock 0 the offer list is empty and the product is marked unavailable.
                ProductOffer(StoreId(store), ProductOfferId("o-$id"), PriceLabel(Price(BigDecimal("10"), Currency2("PLN")), null,
                    PriceLabelType.EXACT, null, null, null, null, BasePriceDisplayType.UNKNOWN, null), stock, false, false, null, emptyList(), emptyList())
            }),
            null, null, null, null, null, MediaImageLink("https://img/$id", null), emptyList(), null,
        ),
        ProductCartPrice(Price(BigDecimal("10"), Currency2("PLN")), null, null, null, null, null, BasePriceDisplayType.HINT, null, null),
        StoreId(store),
    )

    /**
     * Every cart has quantity 5, and each store cart's count is its number of lines.
     */
    private fun cart(vararg stores: Pair<String, List<StoreCartItem>>) = CartResponse(CartId("c1"), null, 5,
        stores.map { (id, items) -> StoreCart(items.size, null, StoreBasicInfo(StoreId(id), "Store $id", true), items, null) }, null, null)

    @Test
    fun unavailableLinesAreRemovedAndARefusalKeepsTheLastCart() {
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val useCase = koin.get<RemoveCartItemsUseCase>()
        // The repository comes from the same graph, so its quantity flow reflects what the use
        // case did.
        val repository = koin.get<CartRepository>()
        // Its neighbours of the same definition factory resolve over the same graph.
        listOf(CartItemCountUseCase::class, UpdateCartQuantityUseCase::class, CartTotalsUseCase::class, CartSummaryUseCase::class)
            .forEach { koin.get<Any>(it) }
        runBlocking {
            // b2 is the only line with stock, so it is the only one kept.
            val result = useCase.removeItems(cart("A" to listOf(item("a1", "A"), item("a2", "A")), "B" to listOf(item("b1", "B"), item("b2", "B", stock = 1))))
            // The lines go one at a time, store A's first and then store B's, in list order.
            assertEquals(listOf("a1", "a2", "b1"), removed)
            // The third delete's reply said 5 − 2 − 1 = 2.
            assertEquals(2, result.getOrThrow().cartQuantity)
            assertEquals(2, repository.quantityFlow.value)

            // The server refuses the second line: the first one's reply is what the caller gets back.
            val failure = runCatching { useCase.removeItems(cart("A" to listOf(item("c1", "A"), item("bad", "A")))) }
            // The cast fails if the removal throws any other exception type.
            val error = failure.exceptionOrNull() as ApiFailureException
            // c1's reply came with three ids already removed: 5 − 3 − 1 = 1.
            assertEquals(1, error.lastCorrectResponse.cartQuantity)
            assertEquals(1, repository.quantityFlow.value)
        }
    }
}
