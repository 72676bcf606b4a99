/*
 * Builds the stock alert view model from the program's Koin modules, with the BFF pointed at a
 * local HTTP server. The server's handlers record each request and answer with fixed agreement and
 * subscription JSON. Flags captured by the handlers change an answer between calls, so one test
 * covers both success and failure. The tests wait for the view model's agreement load to end
 * before reading its state. They then subscribe, through the helper or the screen event, and check
 * the snackbar, the back stack and what was sent.
 */
package dalsabex

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.feature.di.ApplicationModule
import app.navigation.ActivityNavigator
import app.pricing.ProductSku
import app.productavailability.ScreenAction
import bff.localBff
import bff.noOp
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs
import com.valvotra.modivoapp.feature.product.productPage.ProductAvailabilityNotifyScreenNavResult
import kotlinx.coroutines.runBlocking
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import parcel.AppNavigator
import ui.snackbar.MessageType

/**
 * The stock alert screen as its module builds it: the stock alert agreements come from the BFF, the
 * optional ones as checkboxes and the required ones as text; a failed load
 * only stops the loading. Subscribing pops back with the result, or shows an error snackbar.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductAvailabilityNotifyViewModelTest {

    @After
    fun tearDown() {
        // Koin is global, so stopping it after each test lets the next test start its own modules
        // without an already-started error.
        stopKoin()
    }

    /** Koin as the program loads it (ApplicationModule, app.di.AppModules), over the local server. */
    private fun startKoin(server: HttpServer, activityNavigator: ActivityNavigator): org.koin.core.Koin {
        val application = RuntimeEnvironment.getApplication()
        // The navigators are bound so the view model's navigation goes where the test chooses; one
        // test passes an ActivityNavigator backed by a real NavController.
        val navigator = noOp<AppNavigator>()
        return startKoin {
            modules(ApplicationModule.module, app.market.AppModule.module, app.di.AppModules.appModule, module {
                single<Context> { application }
                single { navigator }
                single { activityNavigator }
                single { localBff(server, get()) }  // the program's MoshiHolder (ApplicationModule)
            })
        }.koin
    }

    /**
     * Builds one agreement as the endpoint returns it; analyticsLabel is derived from the id so
     * each checkbox's label can be checked.
     */
    private fun agreement(id: String, type: String, accepted: Boolean, required: Boolean, content: String) =
        """{"agreementId":"$id","inputType":"$type","isAccepted":$accepted,"isRequired":$required,
            "content":"$content","analyticsLabel":"label-$id"}"""

    @Test
    fun optionalAgreementsBecomeCheckboxesRequiredOnesTextAndAFailedLoadStopsLoading() {
        var fail = false
        val queries = mutableListOf<String>()
        // Port 0 lets the system pick a free port; the BFF is built from the server, so it reaches
        // whichever port was chosen.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Records each query string and answers with four agreements or, once fail is set, an
        // empty object with status 500.
        server.createContext("/api/users/agreements") { exchange ->
            queries += exchange.requestURI.query
            // a1 is optional and accepted, a4 optional and not accepted, and a2 and a5 are
            // required; all have input type CHECKBOX.
            val body = if (fail) "{}" else """[${agreement("a1", "CHECKBOX", true, false, "News")},
                ${agreement("a2", "CHECKBOX", false, true, "Terms")},
                ${agreement("a4", "CHECKBOX", false, false, "Offers")},${agreement("a5", "CHECKBOX", false, true, "Privacy")}]"""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(if (fail) 500 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val activityNavigator = noOp<ActivityNavigator>()
        try {
            val koin = startKoin(server, activityNavigator)
            val args = ProductAvailabilityNotifyScreenArgs(ProductSku("p1-42"), "42")
            // parametersOf hands the screen args to the view model's factory, and the size 42 is
            // expected back in the state.
            val notify = koin.get<ProductAvailabilityNotifyViewModel> { parametersOf(args) }
            idleUntil { !notify.state.value.isLoadingAgreements }
            val state = notify.state.value
            assertEquals("42", state.size)
            // Only the optional agreements become checkboxes, in server order, each checked as it
            // was accepted: a1 true, a4 false.
            assertEquals(listOf("a1" to true, "a4" to false), state.agreementCheckboxes.map { it.agreementId to it.checked })
            assertEquals(listOf("label-a1", "label-a4"), state.agreementCheckboxes.map { it.analyticsLabel })
            assertEquals(listOf("News", "Offers"), state.agreementCheckboxes.map { it.text.resolve(RuntimeEnvironment.getApplication()) })
            // The required agreements become one text, joined in server order by two line breaks:
            // Terms, then Privacy.
            assertEquals("Terms<br><br>Privacy", state.requiredAgreementText)
            assertEquals(false, notify.loadingState.value)

            fail = true
            // A second view model from the same Koin loads again, now against the failing answer.
            val failed = koin.get<ProductAvailabilityNotifyViewModel> { parametersOf(args) }
            idleUntil { !failed.state.value.isLoadingAgreements }
            assertEquals(false, failed.state.value.isLoadingAgreements)
            assertEquals(emptyList<Any>(), failed.state.value.agreementCheckboxes)
            // There is one request per view model, both with the same view type in the query.
            assertEquals(listOf("viewType=PRODUCT_STOCK_ALERT", "viewType=PRODUCT_STOCK_ALERT"), queries)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun subscribeSendsTheSizeSkuWithCheckedAndRequiredAgreementsAndPopsOnlyWhenSubscribed() {
        // The notify handler reads this flag on each request, so the first subscribe is refused
        // and the second accepted.
        var subscribed = true
        val bodies = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/users/agreements") { exchange ->
            val bytes = """[${agreement("a1", "CHECKBOX", true, false, "News")},
                ${agreement("a2", "CHECKBOX", false, true, "Terms")},${agreement("a4", "CHECKBOX", false, false, "Offers")}]"""
                .toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.createContext("/api/product/notify") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            val bytes = """{"subscribed":$subscribed}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The test expects this back stack to show notify on top of product, so a pop on success
        // shows up in currentDestination.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = backStackController(activity, "product", "notify")
        try {
            // This ActivityNavigator hands the view model that controller, so its navigation moves
            // the real back stack.
            val koin = startKoin(server, object : ActivityNavigator {
                override val navController: NavController = controller
            })
            val args = ProductAvailabilityNotifyScreenArgs(ProductSku("p1-42"), "42")
            val notify = koin.get<ProductAvailabilityNotifyViewModel> { parametersOf(args) }
            idleUntil { !notify.state.value.isLoadingAgreements }

            subscribed = false
            // runBlocking runs subscribe to its end before the state is read.
            runBlocking { subscribe(notify) }
            // A refused subscription shows an error snackbar and keeps the screen on notify.
            assertEquals(MessageType.ERROR, notify.state.value.snackbarState?.state?.snackbarType)
            assertEquals("notify", controller.currentDestination?.route)

            subscribed = true
            runBlocking { subscribe(notify) }
            // Success clears the earlier snackbar, pops back to product and leaves a result with
            // notifyWhenAvailable set to true.
            assertNull(notify.state.value.snackbarState)
            assertEquals("product", controller.currentDestination?.route)
            val result = notify.moduleNavigator.consumeResult()?.value as ProductAvailabilityNotifyScreenNavResult
            assertEquals(true, result.notifyWhenAvailable)
            // The checked agreement, then the required one, for the chosen size's SKU.
            assertEquals(2, bodies.size)
            // The second body lists a1, the checked optional agreement, then a2, the required one;
            // a4, unchecked, is left out. The SKU p1-42 from the args is sent too.
            assertEquals(listOf("a1", "a2"), Regex("\"(a\\d)\"").findAll(bodies[1]).map { it.groupValues[1] }.toList())
            assertEquals(true, bodies[1].contains("p1-42"))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aSubscribeThatFailsOnTheWireShowsAnErrorSnackbar() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/users/agreements") { exchange ->
            val bytes = "[${agreement("a1", "CHECKBOX", true, false, "News")}]".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.createContext("/api/product/notify") { exchange ->
            exchange.requestBody.readBytes()
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        try {
            val koin = startKoin(server, noOp<ActivityNavigator>())
            val args = ProductAvailabilityNotifyScreenArgs(ProductSku("p1-42"), "42")
            val notify = koin.get<ProductAvailabilityNotifyViewModel> { parametersOf(args) }
            // Both the agreement load and the general loading flag must be down before the event
            // is sent.
            idleUntil { !notify.state.value.isLoadingAgreements && !notify.loadingState.value }

            // The subscribe button's event, as the screen sends it: the failed request is told.
            notify.onEvent(ScreenAction)
            idleUntil { notify.state.value.snackbarState != null }
            // After the failure, the loading flag is false again and the snackbar is of the error
            // type.
            assertEquals(false, notify.loadingState.value)
            assertEquals(MessageType.ERROR, notify.state.value.snackbarState?.state?.snackbarType)
        } finally {
            server.stop(0)
        }
    }
}
