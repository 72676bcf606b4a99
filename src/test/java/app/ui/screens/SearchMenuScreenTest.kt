/*
 * Each test starts a JDK HttpServer on a free loopback port that answers the search menu path, and
 * in one test the app config path. It points the program's Koin graph at that server with
 * KoinSetup(pointBffAt(server), 1), adds a no-op AppNavigator, and composes SearchMenuScreen with
 * SearchMenuArgs in a Robolectric activity. Replies come on server threads, while composition runs
 * only when the test advances the paused main looper. The tests therefore poll: they sleep,
 * advance the looper and re-read the screen until a wanted word shows or about ten seconds pass.
 * Selection is read from merged nodes marked Selected, which include the bottom bar's Search item,
 * so each expected selection ends with Search.
 */
package app.ui.screens

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import app.data.repository.DefaultCategoryPreference
import app.data.repository.DefaultMarketCodePreference
import app.markets.SelectedMarketRepositoryTest
import app.navigation.ActivityNavigator
import app.navigation.args.withArgs
import app.routing.routeBaseName
import app.search.SearchDestination
import bff.noOp
import bff.pointBffAt
import bff.reply
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.search.searchMenu.SearchMenuArgs
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import pl.valvotra.modivoapp.StartProgram.Companion.composeRoot

/**
 * The search menu screen over the program's Koin graph and a local BFF: a failed load shows the error view, whose
 * button loads the menu; a tab shows its category switches, a switch selects its category's tab (one with no tab
 * changes nothing), and the search field opens the search; a recreated activity keeps the chosen tab, and one recreated
 * while the menu loads asks for it once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.ui.screens"])
class SearchMenuScreenTest {

    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Koin is global, and each test starts it, so each must be stopped here.
        stopKoin()
    }

    /**
     * A CMS image object whose dark variant's URL is the light one with -dark appended.
     */
    private fun image(url: String) = """{"type":"IMAGE","light":{"url":"$url","type":"IMAGE","visualContentType":null},
        "dark":{"url":"$url-dark","type":"IMAGE","visualContentType":null}}"""

    /**
     * A switcher block with one item per id; each item points at an image under base and names its
     * id as the main category. For example, switcher(base, "men", "kids") gives two items, men
     * first.
     */
    private fun switcher(base: String, vararg ids: String) = """{"cmsType":"MAIN_CATEGORY_SWITCHER_LIST","analyticsTag":null,
        "visibleRules":null,"items":[${ids.joinToString(",") { """{"image":${image("${base}img/$it")},"mainCategoryId":"$it"}""" }}]}"""

    @Test
    fun errorRetryTabsSwitchesAndSearch() {
        // Read by the handler on each request: while it is true every reply is a 500, which the
        // screen shows as its error view.
        var fail = true
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}/"
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.rawPath == "/api/cms/search-menu") """{"cmsType":"MAIN_CATEGORIES_PAGER","tabs":[
                {"categoryId":"women","title":"Women","page":{"items":[${switcher(base, "men", "kids")}]}},
                {"categoryId":"men","title":"Men","page":{"items":[]}}]}""".toByteArray() else ByteArray(0)
            // Any other path gets an empty 500; a length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(if (fail || body.isEmpty()) 500 else 200, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val activity = activityController.setup().get()
            // The search route pattern is passed to backStackController as unvisited, and later
            // compared with the current route after the field is tapped.
            val searchRoute = routeBaseName(SearchDestination::class.java) + "/{SCREEN_ARGS}"
            val controller = backStackController(activity, "search_menu", unvisited = listOf(searchRoute))
            startKoin(KoinSetup(pointBffAt(server), 1))
            loadKoinModules(module {
                single { noOp<AppNavigator>() }
                single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
            })
            activity.setContent { SearchMenuScreen().withArgs(SearchMenuArgs).Content() }
            val view = activity.window.decorView
            fun nodes(): List<SemanticsNode> {
                // Three 100 ms looper steps run before each read, so replies that arrived since
                // the last read have been composed.
                repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                return composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            }
            // Polls until the predicate holds or ten seconds pass, then returns the last text
            // whether or not it held, so a failing assertion shows what was on screen.
            fun text(until: (List<String>) -> Boolean = { true }): List<String> {
                var shown = StartProgram.screenText(view)
                val start = System.currentTimeMillis()
                while (!until(shown) && System.currentTimeMillis() - start < 10_000) {
                    Thread.sleep(10); nodes(); shown = StartProgram.screenText(view)
                }
                return shown
            }
            // Returns a node's texts joined into one string, or null for a node with no text.
            fun word(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            fun tap(word: String) = nodes().first { word(it) == word }.config[SemanticsActions.OnClick].action!!()
            fun selected() = nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }.map(::word)
            // Switches are the clickable nodes with no text; tabs, the field and the bottom bar
            // all carry text and are left out.
            fun switches() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && word(it) == null }

            val bar = listOf("Home", "Search", "Favourites", "Cart")
            // The first load meets the 500, so the error view's three texts show instead of the
            // menu.
            assertEquals(listOf("Search", "Unexpected server response", "The server sent an unexpected answer. Please try again.",
                "Try again") + bar, text { "Try again" in it })
            // Cleared before the tap, so the request the retry sends gets the menu.
            fail = false
            tap("Try again")
            assertEquals(listOf("Search", "What are you looking for?", "Women", "Men") + bar, text { "Women" in it })
            // The bottom bar opens with its Search item selected; no tab is selected without a default category, and the
            // first tab's page shows (its two switches): not an empty menu.
            assertEquals(listOf("Search"), selected())
            assertEquals(2, switches().size)

            // The Women tab shows its two switches; the first (men) selects the Men tab, which has none.
            tap("Women")
            assertEquals(listOf("Women", "Search"), selected())
            assertEquals(2, switches().size)
            // Index 0 is the men switch, the first id given to switcher.
            switches()[0].config[SemanticsActions.OnClick].action!!()
            assertEquals(listOf("Men", "Search"), selected())
            // The Men tab's page has no items, so no switches show.
            assertEquals(0, switches().size)
            // The kids switch names a category with no tab: the selection stays.
            tap("Women")
            switches()[1].config[SemanticsActions.OnClick].action!!()
            assertEquals(listOf("Women", "Search"), selected())

            // The field opens the search.
            tap("What are you looking for?")
            // Runs the looper so the navigation has landed before the route is read.
            nodes()
            assertEquals(searchRoute, controller.currentBackStackEntry!!.destination.route)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theMenuOpensOnTheTabOfTheStoredDefaultCategory() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = when (exchange.requestURI.rawPath) {
                // The pl market's client category is "1" (Women), the second tab.
                "/api/app-config" -> """{"appUpdateConfig":{"hardExpirationDate":"1970-01-01T00:00:00Z"},"markets":[${SelectedMarketRepositoryTest().market("pl", "pl")}]}"""
                "/api/cms/search-menu" -> """{"cmsType":"MAIN_CATEGORIES_PAGER","tabs":[{"categoryId":"2","title":"Men","page":{"items":[]}},
                    {"categoryId":"1","title":"Women","page":{"items":[]}}]}"""
                else -> ""
            }
            reply(exchange, if (body.isEmpty()) 404 else 200, body)
        }
        server.start()
        try {
            // The .koin call gives the running container, which is used to write the stored
            // preferences.
            val koin = startKoin(KoinSetup(pointBffAt(server), 1)).koin
            loadKoinModules(module { single { noOp<AppNavigator>() } })
            // Both values are stored before the activity is set up, so they are in place when the
            // screen first loads.
            runBlocking { koin.get<DefaultMarketCodePreference>().write("pl"); koin.get<DefaultCategoryPreference>().write("1") }
            val activity = activityController.setup().get()
            activity.setContent { SearchMenuScreen().withArgs(SearchMenuArgs).Content() }
            val view = activity.window.decorView
            fun selected(): List<String?> {
                // Five rounds of a short sleep and a 100 ms looper step give the server time to
                // answer between steps.
                repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                return composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                    .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
                    .map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
            }
            val start = System.currentTimeMillis()
            // Each round runs selected only for its looper steps and drops the result; the loop
            // ends once Women shows or ten seconds pass.
            while ("Women" !in StartProgram.screenText(view) && System.currentTimeMillis() - start < 10_000) selected()
            // Women is selected though it is the second tab, so the stored category picks the tab,
            // not its position.
            assertEquals(listOf("Women", "Search"), selected())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aMenuRecreatedWhileItLoadsAsksOnceAndShowsItsReply() {
        // Holds back the first menu reply until it is released.
        val release = CountDownLatch(1)
        val loads = AtomicInteger()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A thread pool lets the server take a second request while the first handler waits on the
        // latch; with the default executor, requests are handled one at a time.
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.rawPath != "/api/cms/search-menu") "" else {
                // The first load answers once the device has been turned.
                if (loads.incrementAndGet() == 1) release.await(10, TimeUnit.SECONDS)
                """{"cmsType":"MAIN_CATEGORIES_PAGER","tabs":[{"categoryId":"women","title":"Women","page":{"items":[]}}]}"""
            }
            // A failure while writing the reply is swallowed so it stays inside the handler.
            runCatching { reply(exchange, if (body.isEmpty()) 404 else 200, body) }
        }
        server.start()
        try {
            startKoin(KoinSetup(pointBffAt(server), 1))
            loadKoinModules(module { single { noOp<AppNavigator>() } })
            // The spinner's endless animation keeps the looper from ever being idle: its tasks are run one by one.
            fun step(millis: Long = 10_000, until: () -> Boolean) {
                val start = System.currentTimeMillis()
                // At least one round runs; each sleeps 10 ms and then runs twenty single tasks.
                // The loop returns after millis even when the condition never holds.
                do { Thread.sleep(10); repeat(20) { shadowOf(Looper.getMainLooper()).runOneTask() } }
                while (!until() && System.currentTimeMillis() - start < millis)
            }
            // The recreated activity starts with no content, so the screen is set again after each
            // recreate.
            fun show() = activityController.get().setContent { SearchMenuScreen().withArgs(SearchMenuArgs).Content() }
            activityController.setup()
            show()
            // Returns once the server has counted the first menu request, which now waits on the
            // latch.
            step { loads.get() == 1 }
            // The device is turned while the menu still loads: the load running is the one shown, none is sent again
            // (whose reply would set the selected tab back to the default category's after the user chose another).
            activityController.recreate()
            show()
            // Gives a second request two seconds to arrive; none is expected, so this wait
            // normally runs to its end.
            step(2_000) { loads.get() > 1 }
            // Only now is the first reply written.
            release.countDown()
            val view = activityController.get().window.decorView
            step { "Women" in StartProgram.screenText(view) }
            assertEquals(listOf("Search", "What are you looking for?", "Women", "Home", "Search", "Favourites", "Cart"),
                StartProgram.screenText(view))
            // There is still one menu request across both activities.
            assertEquals(1, loads.get())
        } finally {
            // Released again here so a waiting handler is freed when the test fails before the
            // release above; a second countDown changes nothing.
            release.countDown()
            server.stop(0)
        }
    }

    @Test
    fun aRecreatedMenuKeepsTheSelectedTab() {
        // Incremented on the server's handler thread; with the default executor, requests are
        // handled one at a time.
        var loads = 0
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.rawPath == "/api/cms/search-menu") { loads++; """{"cmsType":"MAIN_CATEGORIES_PAGER","tabs":[
                {"categoryId":"women","title":"Women","page":{"items":[]}},{"categoryId":"men","title":"Men","page":{"items":[]}}]}""" }
                else ""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(if (bytes.isEmpty()) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            startKoin(KoinSetup(pointBffAt(server), 1))
            loadKoinModules(module { single { noOp<AppNavigator>() } })
            fun selected(): List<String?> {
                val activity = activityController.get()
                // Each read runs twenty rounds of a 20 ms sleep and a 100 ms looper step.
                repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                return composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                    .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
                    .map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
            }
            activityController.setup().get().setContent { SearchMenuScreen().withArgs(SearchMenuArgs).Content() }
            val start = System.currentTimeMillis()
            // Reads at least once, then repeats until Men shows or ten seconds pass.
            do selected() while ("Men" !in StartProgram.screenText(activityController.get().window.decorView) && System.currentTimeMillis() - start < 10_000)
            // Taps the Men tab, the second of the two.
            composeRoot(activityController.get().window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Men" }
                .config[SemanticsActions.OnClick].action!!()
            assertEquals(listOf("Men", "Search"), selected())
            // Turning the device builds the activity anew over the same view model: the menu it holds stays, with
            // the tab the user chose.
            activityController.recreate()
            // The recreated activity has no content of its own, so the screen is set again.
            activityController.get().setContent { SearchMenuScreen().withArgs(SearchMenuArgs).Content() }
            assertEquals(listOf("Men", "Search"), selected())
            // The recreate sent no second menu request.
            assertEquals(1, loads)
        } finally {
            server.stop(0)
        }
    }
}
