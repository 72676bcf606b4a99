package app.productavailability

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.NavController
import app.feature.di.ApplicationModule
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.navigation.args.withArgs
import app.pricing.ProductSku
import bff.localBff
import bff.noOp
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.ProductAvailabilityNotifyScreenArgs
import com.valvotra.modivoapp.feature.product.productPage.ProductAvailabilityNotifyScreenNavResult
import java.net.InetSocketAddress
import org.junit.After
import androidx.compose.ui.geometry.Rect
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import parcel.AppNavigator
import pl.jaltavik.PlTestRepositories.Companion.idleUntil
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/**
 * The stock alert sheet over the view model its module builds and a local BFF: the optional agreements
 * as checkboxes that a click ticks and unticks, the required ones as text; a refused subscription
 * shows the error snackbar and keeps the sheet, an accepted one goes back with the ticked agreements.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.productavailability"])
class ProductAvailabilityNotifyScreenTest {
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    private fun agreement(id: String, accepted: Boolean, required: Boolean, content: String) =
        """{"agreementId":"$id","inputType":"CHECKBOX","isAccepted":$accepted,"isRequired":$required,
            "content":"$content","analyticsLabel":"label-$id"}"""

    /** Answers the agreements' request with [agreements]. */
    private fun HttpServer.serveAgreements(vararg agreements: String) = createContext("/api/users/agreements") { exchange ->
        val bytes = agreements.joinToString(",", "[", "]").toByteArray()
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Shows the sheet for size 42 of p1-42 over "product", with the program's Koin modules and the BFF at [server]; gives the back stack. */
    private fun showSheet(server: HttpServer): NavController {
        val activity = activityController.setup().get()
        val controller = backStackController(activity, "product", "size_notification_signup")
        val navigator = object : ActivityNavigator {
            override val navController: NavController = controller
        }
        val application = RuntimeEnvironment.getApplication()
        startKoin {
            modules(ApplicationModule.module, app.market.AppModule.module, app.di.AppModules.appModule, module {
                single<Context> { application }
                single { noOp<AppNavigator>() }
                single<ActivityNavigator> { navigator }
                single { localBff(server, get()) }
            })
        }
        val screen = ProductAvailabilityNotifyScreen().withArgs(ProductAvailabilityNotifyScreenArgs(ProductSku("p1-42"), "42"))
        activity.setContent { screen.Content() }
        return controller
    }

    @Test
    fun ticksAgreementsAndSubscribesWithThemAfterARefusal() {
        var subscribed = false
        val bodies = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.serveAgreements(agreement("a1", true, false, "News"), agreement("a2", false, true, "Terms"), agreement("a4", false, false, "Offers"))
        server.createContext("/api/product/notify") { exchange ->
            bodies += exchange.requestBody.readBytes().decodeToString()
            val bytes = """{"subscribed":$subscribed}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val controller = showSheet(server)
            val activity = activityController.get()

            fun text() = StartProgram.screenText(activity.window.decorView)
            fun nodes(): List<SemanticsNode> = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            fun node(text: String) = nodes().first { SemanticsActions.OnClick in it.config &&
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            fun click(text: String) = node(text).config[SemanticsActions.OnClick].action!!()
            fun ticked() = listOf("News", "Offers").filter { node(it).config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
            idleUntil { "Offers" in text() }
            assertTrue(text().containsAll(listOf("Notify me when available", "Size: 42", "News", "Offers", "Terms", "Notify me")))
            assertEquals(listOf("News"), ticked())
            // The required one is text, not a third box.
            assertEquals(2, nodes().count { SemanticsProperties.ToggleableState in it.config })

            // One box ticked, the other unticked.
            click("Offers")
            click("News")
            idleUntil { ticked() == listOf("Offers") }
            assertEquals(listOf("Offers"), ticked())

            // Refused: the error snackbar, and the sheet stays.
            click("Notify me")
            idleUntil { "Something went wrong. Please try again." in text() }
            assertTrue("Something went wrong. Please try again." in text())
            assertEquals("size_notification_signup", controller.currentDestination?.route)

            // Accepted: back to the product with the result, the ticked agreement then the required one sent.
            subscribed = true
            click("Notify me")
            idleUntil { controller.currentDestination?.route == "product" }
            assertEquals("product", controller.currentDestination?.route)
            assertEquals(true, (ScreenNavigator(GlobalContext.get().get<ActivityNavigator>()).consumeResult()?.value as ProductAvailabilityNotifyScreenNavResult).notifyWhenAvailable)
            assertEquals(2, bodies.size)
            assertEquals(listOf("a4", "a2"), Regex("\"(a\\d)\"").findAll(bodies[1]).map { it.groupValues[1] }.toList())
        } finally {
            server.stop(0)
        }
    }

    /** A refusal's error message is one that goes by itself: it leaves when its time is up, and the next one when its Close is tapped. */
    @Test
    fun aRefusalsMessageGoesWhenItsTimeIsUpOrItsCloseIsTapped() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.serveAgreements(agreement("a2", false, true, "Terms"))
        server.createContext("/api/product/notify") { exchange ->
            val bytes = """{"subscribed":false}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            showSheet(server)
            val decor = activityController.get().window.decorView
            val message = "Something went wrong. Please try again."
            fun shown() = message in StartProgram.screenText(decor)
            fun click(text: String) = composeRoot(decor)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
                .config[SemanticsActions.OnClick].action!!()
            idleUntil { "Terms" in StartProgram.screenText(decor) }
            click("Notify me")
            idleUntil { shown() }
            assertTrue(shown())
            // Its time (a short message without a button text: 2.5 s) is up.
            idleUntil { !shown() }
            assertFalse("the message stays after its time", shown())
            click("Notify me")
            idleUntil { shown() }
            click("Close")
            // At once, well before the new message's own time is up.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
            assertFalse("the message stays after its Close", shown())
        } finally {
            server.stop(0)
        }
    }

    /**
     * A finger on "Notify me" twice while the first subscription waits for the BFF: the view model's loading
     * covers the sheet, so the second tap reaches nothing: one request goes out, and the sheet goes back to
     * the product.
     */
    @Test
    fun aSecondTapWhileTheSubscriptionIsSentSendsNothing() {
        val arrived = java.util.concurrent.Semaphore(0)
        val answer = java.util.concurrent.CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.serveAgreements(agreement("a1", false, false, "News"), agreement("a2", false, true, "Terms"))
        server.createContext("/api/product/notify") { exchange ->
            arrived.release()
            answer.await()
            val bytes = """{"subscribed":true}""".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // Animations off (as a phone's developer setting turns them off): the spinner then draws still, so the looper can idle.
            android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver,
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            val controller = showSheet(server)
            val view = activityController.get().window.decorView
            idleUntil { "News" in StartProgram.screenText(view) }
            StartProgram.tapWord(view, "Notify me", "Notify")
            assertTrue("the first tap sent nothing", arrived.tryAcquire(10, java.util.concurrent.TimeUnit.SECONDS))
            StartProgram.tapWord(view, "Notify me", "Notify")
            val second = arrived.tryAcquire(2, java.util.concurrent.TimeUnit.SECONDS)
            answer.countDown()
            idleUntil { controller.currentDestination?.route != "size_notification_signup" }
            assertFalse("the second tap sent a second subscription (the sheet went back to ${controller.currentDestination?.route})", second)
            assertEquals("product", controller.currentDestination?.route)
        } finally {
            answer.countDown()
            server.stop(0)
        }
    }

    /**
     * While the agreements load, the veil covers the sheet with its black frame, within the sheet's rounded top
     * corners: the sheet clips what it holds to its shape.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLoadingVeilKeepsWithinTheSheetsRoundedCorners() {
        val answer = java.util.concurrent.CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.createContext("/api/users/agreements") { exchange ->
            answer.await()
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("[]".toByteArray()) }
        }
        server.start()
        try {
            // Animations off: the spinner then draws still, so the looper can idle.
            android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver,
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            showSheet(server)
            val view = activityController.get().window.decorView
            fun nodes() = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            idleUntil { nodes().any { androidx.compose.ui.semantics.SemanticsProperties.ProgressBarRangeInfo in it.config } }
            composeRoot(view)!!.measureAndLayoutForTest()
            val sheet = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == RootLoadingTag.DefaultTag.name }.boundsInWindow
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            fun pixel(x: Float, y: Float) = androidx.compose.ui.graphics.Color(bitmap.getPixel(x.toInt(), y.toInt()))
            // The frame runs along the sheet's top edge, but not across its rounded corner.
            assertEquals(androidx.compose.ui.graphics.Color.Black, pixel(sheet.center.x, sheet.top))
            assertTrue("the veil's frame is drawn square over the sheet's rounded corner", pixel(sheet.left, sheet.top) != androidx.compose.ui.graphics.Color.Black)
        } finally {
            answer.countDown()
            server.stop(0)
        }
    }

    /**
     * On a small phone at twice the font size the agreements fill the sheet: the subscribe button is
     * squeezed to nothing at its foot unless the sheet scrolls, as it does, to bring it in whole.
     */
    @Test
    @Config(qualifiers = "w320dp-h480dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onASmallPhoneAtALargeFontTheSubscribeButtonCanBeScrolledTo() {
        RuntimeEnvironment.setFontScale(2f)
        val long = "I agree to receive news, offers and reminders about products I follow by e-mail and push messages"
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.serveAgreements(agreement("a1", false, false, "News: $long"), agreement("a2", false, true, "Terms: $long"), agreement("a4", false, false, "Offers: $long"))
        server.start()
        try {
            showSheet(server)
            val activity = activityController.get()
            val root = composeRoot(activity.window.decorView)!!
            fun nodes(): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            fun button() = nodes().first { SemanticsActions.OnClick in it.config &&
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Notify me" } == true }
            idleUntil { StartProgram.screenText(activity.window.decorView).any { it.startsWith("Offers") } }
            val decor = activity.window.decorView
            fun layout() {
                shadowOf(Looper.getMainLooper()).idle()
                root.view.requestLayout()
                decor.measure(View.MeasureSpec.makeMeasureSpec(decor.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.height, View.MeasureSpec.EXACTLY))
                decor.layout(0, 0, decor.width, decor.height)
                // Drawing lays the compose view out anew, as a frame would.
                decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
            }
            layout()
            val window = activity.window.decorView.height.toFloat()
            fun reachable(bounds: Rect) = bounds.top >= 0f && bounds.bottom <= window && bounds.height >= 40f
            assertFalse("the button lies at ${button().boundsInWindow}, inside the window", reachable(button().boundsInWindow))
            // Scroll as far as the screen lets a finger scroll.
            val scrollable = nodes().filter { SemanticsActions.ScrollBy in it.config }
            assertTrue("nothing on the sheet scrolls", scrollable.isNotEmpty())
            scrollable.forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 100_000f) }
            layout()
            val bounds = button().boundsInWindow
            assertTrue("the button lies at $bounds, the window ends at $window", reachable(bounds))
        } finally {
            server.stop(0)
        }
    }

    /**
     * On a tablet held sideways the sheet keeps the width of the program's sheets (640 dp), centred at the foot of
     * the window, rather than spanning it.
     */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun onATabletTheSheetIsAtMost640DpWideAndCentred() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.serveAgreements(agreement("a1", false, false, "News"))
        server.start()
        try {
            showSheet(server)
            val activity = activityController.get()
            idleUntil { "News" in StartProgram.screenText(activity.window.decorView) }
            val root = composeRoot(activity.window.decorView)!!
            val sheet = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { SemanticsActions.ScrollBy in it.config }.boundsInWindow
            val density = activity.resources.displayMetrics.density
            val window = activity.window.decorView.width.toFloat()
            assertTrue("the sheet is ${sheet.width / density} dp wide in a ${window / density} dp window", sheet.width <= 640 * density + 1)
            assertEquals(window / 2, sheet.center.x, 1f)
        } finally {
            server.stop(0)
        }
    }
}
