/*
 * Checks how CartRemoveProductViewModel removes items: it edits the screen's cart state at once,
 * then sends DELETE calls through a hand-built CartRepository to a local server. The view model
 * shares two MutableStateFlows with the test, the screen state and the checkout loading flag, and
 * reports errors through a callback that collects them into a list. Each test removes items, waits
 * until the processing flag clears, and then checks the server calls, the final cart quantity, the
 * pending count and the errors.
 */
package app.cart3

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.base2.StoreBasicInfo
import app.cart2.CartId
import app.cart2.CartItemId
import app.cart2.ProductCartDetails
import app.cart2.ProductCartPrice
import app.cart2.StoreCartItem
import app.cart4.CartResponse
import app.cart4.StoreCart
import app.cart5.CartNetwork
import app.cart5.CartRepository
import app.cart6.RemoveFromCartUseCase
import app.data.repository.CartQuantityPreference
import app.data.repository.PreferencesRepository
import app.data.repository.UserCache
import app.database.AppConfig
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import app.media2.MediaImageLink
import app.money.Currency2
import app.money.Price
import app.network.HttpClientHolder
import app.pricing.ProductId
import app.pricing.ProductSizeVariant
import app.pricing.ProductSku
import app.pricing.StoreId
import app.progress.BasePriceDisplayType
import bff.localBff
import cart.analytics.CartEventPublisher
import cart.dialog.CartScreenState
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import errors.AppError
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.dsl.koinApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import java.math.BigDecimal
import java.net.InetSocketAddress

/**
 * Removed items leave the cart at once; the server's cart is shown when the last removal returns,
 * and an item that is in no store cart changes nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartRemoveProductViewModelTest {

    /**
     * Each item has quantity 1, a 10 PLN price and ids derived from `id` (p-a1, sku-a1), and it
     * belongs to `store`.
     */
    private fun item(id: String, store: String) = StoreCartItem(
        CartItemId(id), 1,
        ProductCartDetails(
            ProductId("p-$id"), "Shoe $id", "Brand", null, false, true,
            ProductSizeVariant(ProductSku("sku-$id"), "42", 5, "42", null, null, null, emptyList()),
            null, null, null, null, null, MediaImageLink("https://img/$id", null), emptyList(), null,
        ),
        ProductCartPrice(Price(BigDecimal("10"), Currency2("PLN")), null, null, null, null, null, BasePriceDisplayType.HINT, null, null),
        StoreId(store),
    )

    /**
     * The store cart's count is taken from the number of items passed in.
     */
    private fun store(id: String, vararg items: StoreCartItem) =
        StoreCart(items.size, null, StoreBasicInfo(StoreId(id), "Store $id", true), items.toList(), null)

    @Test
    fun removedItemsLeaveAtOnceAndTheLastReplyIsShown() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Holds "METHOD path" for each request in arrival order; it is sorted before comparing
        // because the two deletes may arrive in either order.
        val calls = mutableListOf<String>()
        server.createContext("/api/cart/items") { exchange ->
            calls += exchange.requestMethod + " " + exchange.requestURI.path
            // The quantity falls with each request: the first reply says 9 and the second 8, so a
            // final 8 shows the later reply won.
            val body = """{"cartId":"c1","cartQuantity":${10 - calls.size},"storeCarts":[]}"""
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The network side uses the Moshi from a throwaway Koin application of
            // ApplicationModule, while the user cache gets a plain Moshi; each AppConfig wraps its
            // own in-memory database.
            val repository = CartRepository(
                CartNetwork(HttpClientHolder(localBff(server, koinApplication { modules(ApplicationModule.module) }.koin.get<MoshiHolder>()))),  // the program's Moshi
                CartQuantityPreference(PreferencesRepository(AppConfig(SQLiteDatabase.create(null)))),
                CartEventPublisher(),
                UserCache(AppConfig(SQLiteDatabase.create(null)), MoshiHolder(Moshi.Builder().build())),
            )
            val a1 = item("a1", "A"); val a2 = item("a2", "A"); val b1 = item("b1", "B")
            val storeA = store("A", a1, a2); val storeB = store("B", b1)
            // The starting cart holds 3 items: a1 and a2 in store A, b1 in store B.
            val screen = MutableStateFlow(CartScreenState(cartResponse = CartResponse(CartId("c1"), null, 3, listOf(storeA, storeB), null, null)))
            val checkoutLoading = MutableStateFlow(false)
            val errors = mutableListOf<AppError>()
            // The error callback appends to `errors`, so an empty list at the end means no failure
            // was reported.
            val viewModel = CartRemoveProductViewModel(screen, checkoutLoading, {}, { errors += it }, RemoveFromCartUseCase(repository))

            // An item that is in no store cart is only logged.
            val before = screen.value
            // x names store A but is not among storeA's items.
            viewModel.removeProduct(item("x", "A"), storeA)
            // assertSame checks that no new state object was set at all.
            assertSame(before, screen.value)

            viewModel.removeProduct(b1, storeB)
            // Both removals start before any reply is handled, so the state below is the locally
            // edited one.
            viewModel.removeProduct(a1, storeA)
            // Store B lost its only item and is dropped; store A keeps a2.
            val optimistic = screen.value
            assertEquals(listOf(listOf(a2)), optimistic.cartResponse!!.storeCarts.map { it.items })
            // Two of the three items were removed, so the quantity drops from 3 to 1.
            assertEquals(1, optimistic.cartResponse!!.cartQuantity)
            assertTrue(optimistic.isProcessingRemovingItem)

            // This waits until both replies have been handled and the processing flag is cleared.
            idleUntil { !screen.value.isProcessingRemovingItem }
            // Each line is deleted from the cart, not moved to the favourites.
            assertEquals(listOf("DELETE /api/cart/items/a1", "DELETE /api/cart/items/b1"), calls.sorted())
            assertFalse(screen.value.isProcessingRemovingItem)
            // The state now shows the server's cart from the second reply (10 − 2 = 8), replacing
            // the local count of 1.
            assertEquals(8, screen.value.cartResponse!!.cartQuantity)
            assertEquals(0, viewModel.pendingRemoveCount)
            // The checkout loading flag is false again once no removal is pending.
            assertFalse(checkoutLoading.value)
            assertEquals(emptyList<AppError>(), errors)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aFailedRemovalEndsTheLoadingAndReportsItsError() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/cart/items") { exchange ->
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        try {
            val repository = CartRepository(
                CartNetwork(HttpClientHolder(localBff(server, koinApplication { modules(ApplicationModule.module) }.koin.get<MoshiHolder>()))),
                CartQuantityPreference(PreferencesRepository(AppConfig(SQLiteDatabase.create(null)))),
                CartEventPublisher(),
                UserCache(AppConfig(SQLiteDatabase.create(null)), MoshiHolder(Moshi.Builder().build())),
            )
            val a1 = item("a1", "A"); val a2 = item("a2", "A")
            val storeA = store("A", a1, a2)
            // This time the cart holds two items in one store, a1 and a2.
            val screen = MutableStateFlow(CartScreenState(cartResponse = CartResponse(CartId("c1"), null, 2, listOf(storeA), null, null)))
            val checkoutLoading = MutableStateFlow(false)
            val errors = mutableListOf<AppError>()
            val viewModel = CartRemoveProductViewModel(screen, checkoutLoading, {}, { errors += it }, RemoveFromCartUseCase(repository))

            viewModel.removeProduct(a1, storeA)
            idleUntil { !screen.value.isProcessingRemovingItem }
            // The checkout button is usable again and the failure is reported once.
            assertFalse(screen.value.isProcessingRemovingItem)
            assertFalse(checkoutLoading.value)
            assertEquals(0, viewModel.pendingRemoveCount)
            // One failed removal gives exactly one reported error.
            assertEquals(1, errors.size)
        } finally {
            server.stop(0)
        }
    }
}
