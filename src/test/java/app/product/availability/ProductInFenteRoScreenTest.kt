package app.product.availability

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.feature.di.ApplicationModule
import app.navigation.ActivityNavigator
import app.navigation.args.withArgs
import app.pricing.ProductId
import app.pricing.ProductSku
import bff.localBff
import bff.noOp
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.product.productInFenteRo.ProductInFenteRoScreenArgs
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram

/** The in-store availability screen lists the stores that hold the size, or says that none does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductInFenteRoScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun store(id: String, name: String, status: String) =
        """{"storeId":"$id","name":"$name","availability":{"id":"p1",
            "availabilities":[{"sku":"p1-42","status":"$status"}]}}"""

    private fun textOf(args: ProductInFenteRoScreenArgs, expected: String): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = ProductInFenteRoScreen().withArgs(args)
        activity.setContent { screen.Content() }
        val end = System.currentTimeMillis() + 10_000
        while (expected !in StartProgram.screenText(activity.window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return StartProgram.screenText(activity.window.decorView)
    }

    @Test
    fun storesHoldingTheSizeAreListedElseTheUnavailableMessage() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/v2/product/stores/search") { exchange ->
            val found = exchange.requestURI.query.contains("productId=p1")
            val body = (if (found) """{"stores":[${store("s1", "Centrum", "AVAILABLE")},
                ${store("s2", "Arkadia", "OUT_OF_STOCK")},${store("s3", "Mokotow", "AVAILABLE")}]}""" else "{}").toByteArray()
            exchange.sendResponseHeaders(if (found) 200 else 500, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val application = RuntimeEnvironment.getApplication()
        try {
            startKoin {
                modules(ApplicationModule.module, app.market.AppModule.module, app.di.AppModules.appModule, module {
                    single<Context> { application }
                    single { noOp<AppNavigator>() }
                    single { noOp<ActivityNavigator>() }
                    single { localBff(server, get()) }
                })
            }
            assertEquals(
                listOf("Back", "Availability in stores", "Centrum", "Available", "Mokotow", "Available"),
                textOf(ProductInFenteRoScreenArgs(ProductSku("p1-42"), ProductId("p1")), "Mokotow"),
            )
            // A product that the search does not know: no store list, the unavailable message.
            assertEquals(
                listOf("Back", "Availability in stores", "Not available in stores",
                    "No store holds this product in this size right now."),
                textOf(ProductInFenteRoScreenArgs(ProductSku("p9-40"), ProductId("p9")), "Not available in stores"),
            )
        } finally {
            server.stop(0)
        }
    }
}
