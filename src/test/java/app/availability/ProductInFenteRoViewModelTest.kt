package app.availability

import android.app.Application
import android.content.Context
import android.os.Looper
import app.feature.di.ApplicationModule
import app.navigation.ActivityNavigator
import app.pricing.ProductId
import app.pricing.ProductSku
import bff.localBff
import bff.noOp
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.product.productInFenteRo.ProductInFenteRoScreenArgs
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import store.FenteRo
import store.InStoreId

/**
 * The in-store availability screen as its module builds it: the stores that hold the size come
 * from the BFF (stores without it available are left out), and a failed search shows the error view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductInFenteRoViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun store(id: String, name: String, status: String) =
        """{"storeId":"$id","name":"$name","availability":{"id":"p1",
            "availabilities":[{"sku":"p1-42","status":"$status"}]}}"""

    @Test
    fun theStoresHoldingTheSizeAreListedAndAFailedSearchShowsTheError() {
        val queries = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v2/product/stores/search") { exchange ->
            val query = exchange.requestURI.query
            queries += query
            val found = query.contains("productId=p1")
            val body = if (found) {
                """{"stores":[${store("s1", "Centrum", "AVAILABLE")},${store("s2", "Arkadia", "OUT_OF_STOCK")},
                    ${store("s3", "Mokotow", "AVAILABLE")}]}"""
            } else {
                "{}"
            }.toByteArray()
            exchange.sendResponseHeaders(if (found) 200 else 500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val application = RuntimeEnvironment.getApplication()
        val navigator = noOp<AppNavigator>()
        val activityNavigator = noOp<ActivityNavigator>()
        try {
            val koin = startKoin {
                modules(ApplicationModule.module, app.market.AppModule.module, app.di.AppModules.appModule, module {
                    single<Context> { application }
                    single { navigator }
                    single { activityNavigator }
                    single { localBff(server, get()) }  // the program's MoshiHolder (ApplicationModule)
                })
            }.koin
            val available = koin.get<ProductInFenteRoViewModel> { parametersOf(ProductInFenteRoScreenArgs(ProductSku("p1-42"), ProductId("p1"))) }
            waitFor { !available.state.value.isLoading }
            assertEquals(
                listOf(FenteRo(InStoreId("s1"), "Centrum"), FenteRo(InStoreId("s3"), "Mokotow")),
                available.state.value.availableStores,
            )

            val failed = koin.get<ProductInFenteRoViewModel> { parametersOf(ProductInFenteRoScreenArgs(ProductSku("p9-40"), ProductId("p9"))) }
            waitFor { !failed.state.value.isLoading }
            assertEquals(false, failed.state.value.isLoading)
            assertNull(failed.state.value.availableStores)
            assertNotNull(failed.state.value.errorState)
            assertEquals(2, queries.size)
            // The size goes out as its bare SKU, not as its wrapper's toString.
            assertEquals("productId=p1&skus[]=p1-42", queries[0])
        } finally {
            server.stop(0)
        }
    }
}
