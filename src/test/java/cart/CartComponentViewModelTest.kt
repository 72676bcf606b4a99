package cart

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.cart4.AddItemToCartData
import app.cart4.CartResponse
import app.cart5.CartNetwork
import app.cart5.CartRepository
import app.cart6.AddToCartUseCase
import app.cart6.ClearCartUseCase
import app.data.repository.CartQuantityPreference
import app.data.repository.PreferencesRepository
import app.data.repository.UserCache
import app.database.AppConfig
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import app.network.HttpClientHolder
import app.pricing.ProductId
import app.pricing.ProductOfferId
import app.pricing.ProductSku
import app.pricing.StoreId
import bff.localBff
import cart.analytics.CartEventPublisher
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import org.koin.dsl.koinApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.net.InetSocketAddress

/** Adding to the cart reports each reply to its callback; a refused add reaches only the failure one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartComponentViewModelTest {

    private fun item(sku: String) =
        AddItemToCartData(ProductId("p-$sku"), ProductSku(sku), StoreId("s1"), ProductOfferId("o-$sku"), 1)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun addedItemsReachSuccessAndARefusedOneReachesFailure() {
        val bodies = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/cart/items") { exchange ->
            val request = exchange.requestBody.readBytes().decodeToString()
            bodies += request
            // The store refuses the third product; the others raise the quantity by one each.
            val (code, body) = if ("\"sku-3\"" in request) 409 to "{}" else
                200 to """{"cartId":"c1","cartQuantity":${bodies.size},"storeCarts":[]}"""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val provider = localBff(server, koinApplication { modules(ApplicationModule.module) }.koin.get<MoshiHolder>())  // the program's Moshi
            val repository = CartRepository(
                CartNetwork(HttpClientHolder(provider)),
                CartQuantityPreference(PreferencesRepository(AppConfig(SQLiteDatabase.create(null)))),
                CartEventPublisher(),
                UserCache(AppConfig(SQLiteDatabase.create(null)), MoshiHolder(Moshi.Builder().build())),
            )
            val added = mutableListOf<CartResponse>()
            val failures = mutableListOf<Throwable>()
            val viewModel = CartComponentViewModel(
                CartComponentViewModelArgs(onAddToCartFailure = { failures += it }, onAddToCartSuccess = { added += it }),
                repository,
                AddToCartUseCase(repository),
                ClearCartUseCase(repository),
            )

            viewModel.handleIntent(AddToCartIntent(item("sku-1")))
            waitFor { added.size == 1 }
            viewModel.handleIntent(AddToCartIntent(item("sku-2")))
            waitFor { added.size == 2 }
            viewModel.handleIntent(AddToCartIntent(item("sku-3")))
            waitFor { failures.size == 1 }

            assertEquals(listOf(1, 2), added.map { it.cartQuantity })
            assertEquals(2, repository.quantityFlow.value)
            assertTrue(bodies[1].contains("\"sku-2\""))
            assertEquals(409, (failures.single() as HttpException).code())
        } finally {
            server.stop(0)
        }
    }
}
