/*
 * Drives the in-store availability screen against a local HTTP server that answers the store
 * search by the productId in its query. p1 gets three stores, p9 an empty list, and any other
 * product a 500 with "{}". The screen is built through the program's Koin modules with a BFF aimed
 * at that server. Each case is composed in a fresh activity and polled until an expected text
 * appears. Koin is stopped after the test and the server in finally.
 */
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
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/** The in-store availability screen lists the stores that hold the size, or says that none does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductInFenteRoScreenTest {

    @After
    fun tearDown() {
        // startKoin refuses to start while a global Koin is already running, so stopping it after
        // each test lets the next one start its own.
        stopKoin()
    }

    /**
     * Builds one store's JSON with a single availability entry for SKU p1-42 and the given status
     * string.
     */
    private fun store(id: String, name: String, status: String) =
        """{"storeId":"$id","name":"$name","availability":{"id":"p1",
            "availabilities":[{"sku":"p1-42","status":"$status"}]}}"""

    /**
     * Polls for up to 10 s. Each round advances the main looper by 20 ms and sleeps 10 ms so the
     * server thread can answer. The screen text is returned whether or not expected appeared, so a
     * timeout surfaces as an assertion mismatch rather than a hang.
     */
    private fun ComponentActivity.await(expected: String): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (expected !in StartProgram.screenText(window.decorView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return StartProgram.screenText(window.decorView)
    }

    private fun open(args: ProductInFenteRoScreenArgs): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val screen = ProductInFenteRoScreen().withArgs(args)
        activity.setContent { screen.Content() }
        return activity
    }

    private fun textOf(args: ProductInFenteRoScreenArgs, expected: String) = open(args).await(expected)

    @Test
    fun storesHoldingTheSizeAreListedElseTheUnavailableMessageAndAFailureOffersARetry() {
        // Port 0 lets the system choose a free port, and backlog 0 takes the default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Both are written on the server's thread and read on the test thread, hence the atomic
        // counter and the copy-on-write list.
        val failedSearches = java.util.concurrent.atomic.AtomicInteger()
        val queries = java.util.concurrent.CopyOnWriteArrayList<String>()
        server.createContext("/api/v2/product/stores/search") { exchange ->
            val query = exchange.requestURI.query
            queries += query
            val found = query.contains("productId=p1")
            if (query.contains("productId=p5")) failedSearches.incrementAndGet()
            // The p1 answer holds three stores, with Arkadia OUT_OF_STOCK. The first assertion
            // expects only the two AVAILABLE ones, Centrum and Mokotow, in the server's order.
            val body = (if (found) """{"stores":[${store("s1", "Centrum", "AVAILABLE")},
                ${store("s2", "Arkadia", "OUT_OF_STOCK")},${store("s3", "Mokotow", "AVAILABLE")}]}"""
                else if (query.contains("productId=p9")) """{"stores":[]}""" else "{}").toByteArray()
            // p1 and p9 answer 200. Any other product, such as p5, gets 500 with a "{}" body,
            // which the screen is expected to show as its error view.
            exchange.sendResponseHeaders(if (found || query.contains("productId=p9")) 200 else 500, body.size.toLong())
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
            // Waiting for "Mokotow", the last store listed, makes sure the whole list is drawn
            // before the text is compared.
            assertEquals(
                listOf("Back", "Availability in stores", "Centrum", "Available", "Mokotow", "Available"),
                textOf(ProductInFenteRoScreenArgs(ProductSku("p1-42"), ProductId("p1")), "Mokotow"),
            )
            // The size goes out as its bare SKU, not as its wrapper's toString.
            assertEquals("productId=p1&skus[]=p1-42", queries[0])
            // A product that the search does not know: no store list, the unavailable message.
            assertEquals(
                listOf("Back", "Availability in stores", "Not available in stores",
                    "No store holds this product in this size right now."),
                textOf(ProductInFenteRoScreenArgs(ProductSku("p9-40"), ProductId("p9")), "Not available in stores"),
            )
            // A failed search shows the error view; its button searches again.
            val failed = open(ProductInFenteRoScreenArgs(ProductSku("p5-40"), ProductId("p5")))
            assertTrue("Try again" in failed.await("Try again"))
            // The retry button is picked by its text, and first fails the test if no node carries
            // it.
            composeRoot(failed.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Try again" } == true
            }.config[SemanticsActions.OnClick].action!!()
            // The click only starts the retry, so the counter is polled for up to 10 s while the
            // looper advances. A count of 2 means the first load plus exactly one retry.
            val end = System.currentTimeMillis() + 10_000
            while (failedSearches.get() < 2 && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            assertEquals(2, failedSearches.get())
        } finally {
            // stop(0) closes the server without waiting for exchanges still in progress.
            server.stop(0)
        }
    }
}
