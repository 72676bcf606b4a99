package app.home

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import app.club.NotInClub
import app.club2.FundsStatusStore
import app.data.repository.ClubOfferLaunchPreference
import app.navigation.destination.MainNavigator
import app.network.GetOrInitAppStatsUseCase
import app.network.UpdateAppStatsUseCase
import app.uuid.IxleraUuid
import bff.calling
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import navigation.AppNavHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import pl.valvotra.modivoapp.StartProgram
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot
import pl.valvotra.modivoapp.dragUp
import pl.valvotra.modivoapp.touch

/**
 * The home screen in the program's nav host over its Koin graph and a local BFF, opened as the main
 * navigator opens it: a refused page shows the error view, whose button loads the page again; then
 * the page's two headers show (its marketing bar, a kind no renderer draws, does not), above the
 * bottom bar, and a header's button opens its deeplink. Dragging a long page's sections up moves the bottom bar down;
 * stopped part way, the bar settles. A recreated activity keeps the shown page without asking for it again. The start
 * route counts each start (a recreated activity is none), so a club offer last shown five starts ago is offered again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.home"])
class HomeScreenTest {

    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        server.stop(0)
    }

    private fun header(title: String, button: String) =
        """{"cmsType":"HEADER","header":"$title","subheader":null,"buttonText":"$button","buttonDeeplink":"app://$button"}"""

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val calls = mutableListOf<String>()
    private val links = mutableListOf<Any?>()

    /**
     * Opens the home as the main navigator does, over a BFF whose home page holds [items] (refused while [refused]),
     * after [stored] keeps what earlier runs left and [atSplash] runs while the start route shows.
     */
    private fun openHome(items: String, stored: () -> Unit = {}, atSplash: () -> Unit = {}, refused: () -> Boolean = { false }): View {
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.rawPath == "/api/cms/home") """{"items":[$items]}""".toByteArray() else ByteArray(0)
            exchange.sendResponseHeaders(if (refused() || body.isEmpty()) 500 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        startKoin(KoinSetup(pointBffAt(server), 1))
        // Bound by no live module yet (README): the shop navigator, and the marketing SDK's device id that the
        // home's carousel use case sends.
        loadKoinModules(module {
            single { calling<AppNavigator> { method, args -> calls += method.name; if (method.name == "openDeeplink") links += args.firstOrNull() } }
            single { IxleraUuid("u1") }
        })
        stored()
        val activity = activityController.setup().get()
        showNavHost(activity)
        shadowOf(Looper.getMainLooper()).idle()
        atSplash()
        GlobalContext.get().get<MainNavigator>().openMainScreen()
        return activityController.get().window.decorView
    }

    /** The program's nav host as the activity shows it (one call site, so that its saved back stack is restored). */
    private fun showNavHost(activity: ComponentActivity) =
        activity.setContent { AppNavHost(rememberNavController(), GlobalContext.get().get()) }

    private fun settle(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The list composes its rows when it is laid out, which the test's window does only when asked.
        composeRoot(view)?.measureAndLayoutForTest()
    }

    private fun text(view: View, until: (List<String>) -> Boolean): List<String> {
        var shown = StartProgram.screenText(view)
        val start = System.currentTimeMillis()
        while (!until(shown) && System.currentTimeMillis() - start < 10_000) {
            Thread.sleep(10)
            settle(view)
            shown = StartProgram.screenText(view)
        }
        return shown
    }

    private fun node(view: View, word: String) = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == word } }

    private fun tap(view: View, word: String) = node(view, word).config[SemanticsActions.OnClick].action!!()

    @Test
    fun aRefusedPageShowsTheErrorViewAndItsRetryShowsTheSections() {
        var fail = true
        val items = """${header("Sale", "Shop")},{"cmsType":"MARKETING_BAR","title":"Free delivery"},${header("New in", "See all")}"""
        val view = openHome(items) { fail }
        val bar = listOf("Home", "Search", "Favourites", "Cart")
        assertEquals(listOf("Unexpected server response", "The server sent an unexpected answer. Please try again.",
            "Try again") + bar, text(view) { "Try again" in it })
        fail = false
        tap(view, "Try again")
        assertEquals(listOf("Sale", "Shop", "New in", "See all") + bar, text(view) { "See all" in it })
        // A header's button opens its deeplink through the program's navigator.
        assertEquals(false, "openDeeplink" in calls)
        tap(view, "Shop")
        assertEquals("openDeeplink", calls.last())
        assertEquals(app.address.Deeplink("app://Shop"), links.last())
    }

    @Test
    fun draggingTheSectionsUpMovesTheBottomBarDown() {
        val view = openHome((1..30).joinToString(",") { header("Section $it", "Open $it") })
        text(view) { "Open 1" in it }
        val home = node(view, "Home").positionInRoot.y
        // A finger drags the list up by 200 px in steps; the list's nested scroll moves the bar's panel (80 dp at most).
        composeRoot(view)!!.view.dragUp { settle(view) }
        assertTrue(node(view, "Home").positionInRoot.y > home)
    }

    @Test
    fun aDragStoppedPastHalfTheBarsRangeSettlesTheBarHidden() {
        val view = openHome((1..30).joinToString(",") { header("Section $it", "Open $it") })
        text(view) { "Open 1" in it }
        val home = node(view, "Home").positionInRoot.y
        val root = composeRoot(view)!!.view
        val time = SystemClock.uptimeMillis()
        val dp = view.resources.displayMetrics.density
        fun touch(action: Int, at: Long, y: Float) = root.touch(time, action, at, y * dp) { settle(view) }
        // A finger drags the list up by 70 dp (beyond the touch slop, more than half the bar's 80 dp), holds still and lifts: no fling.
        touch(MotionEvent.ACTION_DOWN, 0, 300f)
        (1..7).forEach { step -> touch(MotionEvent.ACTION_MOVE, step * 16L, 300f - step * 10) }
        touch(MotionEvent.ACTION_MOVE, 300, 230f)
        val held = node(view, "Home").positionInRoot.y
        assertTrue(held > home)
        touch(MotionEvent.ACTION_UP, 400, 230f)
        // The settling waits out a real-time delay (the coroutines' default delay runs on its own thread).
        val start = System.currentTimeMillis()
        while (node(view, "Home").positionInRoot.y <= held && System.currentTimeMillis() - start < 10_000) {
            Thread.sleep(10)
            settle(view)
        }
        repeat(5) { settle(view) }
        // Stopped past half its range, the bar goes on down the rest of the way.
        assertTrue("bar at ${node(view, "Home").positionInRoot.y}, held at $held", node(view, "Home").positionInRoot.y > held)
    }

    @Test
    fun aRecreatedHomeKeepsItsSections() {
        var loaded = false
        val view = openHome("${header("Sale", "Shop")},${header("New in", "See all")}") { loaded }
        val bar = listOf("Home", "Search", "Favourites", "Cart")
        assertEquals(listOf("Sale", "Shop", "New in", "See all") + bar, text(view) { "See all" in it })
        val opened = calls.toList()
        // Offline now: turning the device builds the activity anew over the same view model, which holds the page.
        loaded = true
        activityController.recreate()
        val activity = activityController.get()
        showNavHost(activity)
        repeat(10) { Thread.sleep(20); settle(activity.window.decorView) }
        assertEquals(listOf("Sale", "Shop", "New in", "See all") + bar, text(activity.window.decorView) { "See all" in it })
        // Nor is what the page opened on its first showing opened again.
        assertEquals(opened, calls)
    }

    @Test
    fun aClubOfferShownFiveStartsAgoIsOfferedAgainOnTheHome() {
        val koin = { GlobalContext.get() }
        val starts = { runBlocking { koin().get<GetOrInitAppStatsUseCase>().getOrInit().timesAppOpened } }
        // Left by earlier runs: the offer was last shown at start 0, and the app has been started four times; the user is
        // not in the club.
        val view = openHome(header("Sale", "Shop"), stored = {
            runBlocking {
                koin().get<UpdateAppStatsUseCase>().updateStats { it.copy(timesAppOpened = 4) }
                koin().get<ClubOfferLaunchPreference>().write(0L)
            }
            koin().get<FundsStatusStore>().fundsStatus.value = NotInClub
        }, atSplash = {
            // The splash counts this start before the home is opened; its start
            // tasks resume on the main looper between their storage steps, so the looper runs while the count is awaited.
            val start = System.currentTimeMillis()
            while (starts() == 4 && System.currentTimeMillis() - start < 10_000) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
            // A recreated activity (a turn, a theme change) is no new start.
            activityController.recreate()
            showNavHost(activityController.get())
            repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        })
        text(view) { "Shop" in it && "showHomeBanner" in calls }
        // The fifth start since the offer was shown: the home offers the club again.
        assertTrue(calls.toString(), "showHomeBanner" in calls)
        assertEquals(5, starts())
    }
}
