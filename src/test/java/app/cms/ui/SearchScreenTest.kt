package app.cms.ui

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import app.navigation.ActivityNavigator
import app.routing.routeBaseName
import app.search.SearchDestination
import app.uuid.IxleraUuid
import bff.calling
import bff.pointBffAt
import bff.reply
import category.CategoryId
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.component.appnavigator.ProductListingArgs
import com.valvotra.modivoapp.feature.search.common.SearchScreenArgs
import searchui.SearchUiItem
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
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
 * The CMS search screen as the search menu opens it, over the program's Koin graph and a local BFF: the search
 * page's tabs, the typed query searched in the selected tab (results by section; a too-short query asks nothing,
 * a refused search offers a retry), a result and a submitted query opening their listings and landing in the
 * tab's recent searches, which the field's clear button shows and which can be removed one by one or all at once;
 * back closes the search. A recreated activity keeps the tabs and the shown results. A query typed on while the
 * earlier one is still asked shows its own results, whichever reply comes last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["app.cms.ui"])
class SearchScreenTest {

    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activityController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
    }

    /** The search page's two tabs as the local BFF answers them. */
    private val tabs = """{"cmsType":"MAIN_CATEGORIES_PAGER","tabs":[
        {"categoryId":"women","title":"Women","page":{"items":[]}},{"categoryId":"men","title":"Men","page":{"items":[]}}]}"""

    /** An autocomplete reply with one result, "[query] [category] 1". */
    private fun oneResult(query: String?, category: String?) = """{"footerCmsPage":null,"sections":[{"title":"Brands","items":[
        {"label":"b","plainLabel":"$query $category 1","quantity":1,"deepLink":"jaltavik://brand/1"}]}]}"""

    private fun HttpExchange.params() = requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /** Koin started as the program does over [server], with what no live module binds yet: the navigator, the device id. */
    private fun startProgram(server: HttpServer) {
        startKoin(KoinSetup(pointBffAt(server), 1))
        loadKoinModules(module {
            single<AppNavigator> { calling { _, _ -> } }
            single { IxleraUuid("u1") }
        })
    }

    /**
     * A local BFF with the tabs whose searches answer one result each; a search that [holds] waits for [release],
     * one that [refuses] is answered 500.
     */
    private fun searchServer(
        release: CountDownLatch,
        refuses: (Map<String, String>) -> Boolean = { false },
        holds: (Map<String, String>) -> Boolean,
    ): HttpServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange ->
            val params = exchange.params()
            val body = when (exchange.requestURI.rawPath) {
                "/api/cms/search" -> tabs
                else -> {
                    if (holds(params)) release.await(10, TimeUnit.SECONDS)
                    oneResult(params["query"], params["categoryId"])
                }
            }
            runCatching { reply(exchange, if (exchange.requestURI.rawPath != "/api/cms/search" && refuses(params)) 500 else 200, body) }
        }
        server.start()
        return server
    }

    /** Runs the main looper until [until] (at most 10 s): the searches answer on the server's threads. */
    private fun settle(until: () -> Boolean) {
        val start = System.currentTimeMillis()
        do { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        while (!until() && System.currentTimeMillis() - start < 10_000)
    }

    @Test
    fun searchesTabsOpensResultsKeepsRecentSearchesAndCloses() {
        val searched = mutableListOf<String>()
        var refuse = true
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.rawPath
            val params = exchange.params()
            var code = 200
            val body = when (path) {
                "/api/cms/search" -> tabs
                "/api/product/search/autocomplete" -> {
                    val query = params["query"].orEmpty()
                    searched += "${params["categoryId"]}:$query:${exchange.requestHeaders.getFirst("X-IXLERA-UUID")}"
                    if (query == "clogs" && refuse) { refuse = false; code = 500 }
                    val tag = params["categoryId"]
                    """{"footerCmsPage":null,"sections":[{"title":"Brands","items":[
                        {"label":"<b>$query</b> 1","plainLabel":"$query $tag 1","quantity":3,"deepLink":"jaltavik://brand/$tag-1"},
                        {"label":"<b>$query</b> 2","plainLabel":"$query $tag 2","quantity":null,"deepLink":"jaltavik://brand/$tag-2"}]}]}"""
                }
                else -> { code = 404; "" }
            }
            reply(exchange, code, body)
        }
        server.start()
        try {
            val opened = mutableListOf<String>()
            val activity = activityController.setup().get()
            val searchRoute = routeBaseName(SearchDestination::class.java) + "/{SCREEN_ARGS}"
            val controller = backStackController(activity, "search_menu", searchRoute)
            startKoin(KoinSetup(pointBffAt(server), 1))
            loadKoinModules(module {
                single<AppNavigator> {
                    calling { method, args ->
                        when (val arg = args.firstOrNull()) {
                            is ProductListingArgs.QueryArgs -> opened += "listing ${arg.query} in ${arg.categoryId?.value}"
                            is app.address.Deeplink -> opened += "deeplink ${arg.value}"
                            else -> opened += method.name
                        }
                    }
                }
                single { IxleraUuid("u1") }
                single<ActivityNavigator> { object : ActivityNavigator { override val navController: NavController = controller } }
            })
            // The search menu's field opens the search with the menu's category and no query; here one is typed in.
            activity.setContent { SearchDestination.newInstance(SearchScreenArgs.Filled(CategoryId("women"), "boots")).Content() }
            val view = activity.window.decorView
            fun nodes(): List<SemanticsNode> {
                repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                return composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            }
            fun text(until: (List<String>) -> Boolean = { true }): List<String> {
                nodes()
                var shown = StartProgram.screenText(view).filter { it.isNotEmpty() }
                val start = System.currentTimeMillis()
                while (!until(shown) && System.currentTimeMillis() - start < 10_000) {
                    Thread.sleep(10); nodes(); shown = StartProgram.screenText(view).filter { it.isNotEmpty() }
                }
                return shown
            }
            fun words(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            fun tap(word: String) = nodes().first { word in words(it) && SemanticsActions.OnClick in it.config }
                .config[SemanticsActions.OnClick].action!!()
            val field = { nodes().first { SemanticsActions.SetText in it.config } }
            fun type(query: String) { field().config[SemanticsActions.SetText].action!!(AnnotatedString(query)) }
            val bar = listOf("Home", "Search", "Favourites", "Cart")

            // The first tab searches the args' query.
            assertEquals(listOf("boots", "Clear", "Women", "Men", "Brands", "boots women 1", "boots women 2") + bar,
                text { "boots women 2" in it })
            // A women's result, kept in that tab's recent searches.
            tap("boots women 1")
            // The other tab searches the same query in its category.
            tap("Men")
            assertEquals(listOf("boots", "Clear", "Women", "Men", "Brands", "boots men 1", "boots men 2") + bar,
                text { "boots men 2" in it })
            // A result opens its deeplink and is kept as a recent search of the tab's category.
            tap("boots men 2")
            // A refused search offers a retry, which searches again.
            type("clogs")
            assertEquals(listOf("clogs", "Clear", "Women", "Men", "Try again") + bar, text { "Try again" in it })
            tap("Try again")
            assertTrue(text { "clogs men 1" in it }.containsAll(listOf("clogs men 1", "clogs men 2")))
            // A query submitted from the keyboard opens its listing and is kept too.
            field().config[SemanticsActions.OnImeAction].action!!()
            // Fewer than three letters ask nothing; the tab shows no result.
            type("sa")
            assertEquals(listOf("sa", "Clear", "Women", "Men") + bar, text { "clogs men 1" !in it })
            assertEquals(listOf("women:boots:u1", "men:boots:u1", "men:clogs:u1", "men:clogs:u1"), searched)
            assertEquals(listOf("deeplink jaltavik://brand/women-1", "deeplink jaltavik://brand/men-2", "listing clogs in men"), opened)

            // The clear button empties the field: the tab shows its recent searches, newest first.
            tap("Clear")
            assertEquals(listOf("What are you looking for?", "Women", "Men", "Recently searched", "Clear all", "clogs",
                "boots men 2") + bar, text { "Recently searched" in it })
            // The women tab has its own.
            tap("Women")
            assertEquals(listOf("What are you looking for?", "Women", "Men", "Recently searched", "Clear all", "boots women 1") + bar,
                text { "boots women 1" in it })
            tap("Men")
            text { "Recently searched" in it }
            // One entry removed, then a recent search tapped opens its deeplink.
            nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Clear") }[0]
                .config[SemanticsActions.OnClick].action!!()
            assertEquals(listOf("What are you looking for?", "Women", "Men", "Recently searched", "Clear all",
                "boots men 2") + bar, text { "clogs" !in it })
            tap("boots men 2")
            assertEquals("deeplink jaltavik://brand/men-2", opened.last())
            // Clear all removes the tab's remaining recent searches, and only the tab's.
            tap("Clear all")
            assertEquals(listOf("What are you looking for?", "Women", "Men") + bar, text { "Recently searched" !in it })
            tap("Women")
            assertTrue(text { "boots women 1" in it }.contains("boots women 1"))

            // Back closes the search: the menu is on top again.
            activity.onBackPressedDispatcher.onBackPressed()
            nodes()
            assertEquals("search_menu", controller.currentBackStackEntry!!.destination.route)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theSearchOpensWithItsFieldFocused() {
        val server = searchServer(CountDownLatch(0)) { false }
        try {
            startProgram(server)
            val activity = activityController.setup().get()
            // The menu's field only opens the search: there, its own field takes the typing at once.
            activity.setContent { SearchDestination.newInstance(SearchScreenArgs.Empty(CategoryId("women"))).Content() }
            val view = activity.window.decorView
            settle { "Women" in StartProgram.screenText(view) }
            val field = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { SemanticsActions.SetText in it.config }
            assertEquals(true, field.config.getOrNull(SemanticsProperties.Focused))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theMenusChosenCategoryIsTheSearchsTabAndTheListingsCategory() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val params = exchange.params()
            val body = when (exchange.requestURI.rawPath) {
                "/api/cms/search-menu", "/api/cms/search" -> tabs
                "/api/product/search/autocomplete" -> oneResult(params["query"], params["categoryId"])
                else -> ""
            }
            reply(exchange, if (body.isEmpty()) 404 else 200, body)
        }
        server.start()
        try {
            val opened = mutableListOf<String>()
            startKoin(KoinSetup(pointBffAt(server), 1))
            loadKoinModules(module {
                single<AppNavigator> { calling { _, args -> (args.firstOrNull() as? ProductListingArgs.QueryArgs)?.let { opened += "${it.query} in ${it.categoryId?.value}" } } }
                single { IxleraUuid("u1") }
            })
            // The program starts; the search menu loads its tabs and the user picks Men, then taps the search field.
            val activity = Robolectric.buildActivity(pl.valvotra.modivoapp.MainActivity::class.java).setup().get()
            val menu = org.koin.core.context.GlobalContext.get().get<app.ui.screens.SearchViewModel>()
            menu.handleIntent(app.ui.screens.SearchIntent.Init)
            val start = System.currentTimeMillis()
            while (menu.state.value.tabs.isEmpty() && System.currentTimeMillis() - start < 10_000) {
                Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle()
            }
            menu.handleIntent(app.ui.screens.SearchIntent.SelectCategory(CategoryId("men")))
            menu.handleIntent(app.ui.screens.SearchIntent.SearchClicked)
            val view = activity.window.decorView
            fun nodes() = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            fun text(until: (List<String>) -> Boolean): List<String> {
                var shown = StartProgram.screenText(view)
                val begin = System.currentTimeMillis()
                while (!until(shown) && System.currentTimeMillis() - begin < 10_000) {
                    Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown = StartProgram.screenText(view)
                }
                return shown
            }
            text { "Men" in it }
            fun selected() = nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
                .map { it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { t -> t.text } }
            // The search opens on the menu's Men tab; a typed query is searched and submitted in it.
            val tabsSelected = selected()
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("boots"))
            assertTrue(text { "boots men 1" in it || "boots women 1" in it }.toString(), "boots men 1" in text { true })
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.OnImeAction].action!!()
            assertEquals(listOf("boots in men"), opened)
            assertEquals(listOf("Men", "Search"), tabsSelected)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun recentSearchesKeptByAnEarlierRunAreShown() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            reply(exchange, if (exchange.requestURI.rawPath == "/api/cms/search") 200 else 404,
                if (exchange.requestURI.rawPath == "/api/cms/search") tabs else "")
        }
        server.start()
        try {
            // An earlier run of the program kept a women's search, then ended.
            startProgram(server)
            runBlocking {
                GlobalContext.get().get<app.data.repository.RecentlySearchedRepository>()
                    .insert(search.SearchedDeeplink(CategoryId("women"), "boots", app.address.Deeplink("jaltavik://search/boots")))
            }
            stopKoin()
            // The program starts again; the menu's field opens the search with no query.
            startProgram(server)
            val activity = activityController.setup().get()
            activity.setContent { SearchDestination.newInstance(SearchScreenArgs.Empty(CategoryId("women"))).Content() }
            var shown = emptyList<String>()
            val start = System.currentTimeMillis()
            while (!shown.containsAll(listOf("Women", "Recently searched", "boots")) && System.currentTimeMillis() - start < 10_000) {
                Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                shown = StartProgram.screenText(activity.window.decorView)
            }
            repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            shown = StartProgram.screenText(activity.window.decorView)
            assertTrue(shown.toString(), shown.containsAll(listOf("Women", "Recently searched", "boots")))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aRecreatedScreenKeepsItsTabsAndResults() {
        val asked = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val params = exchange.params()
            var code = 200
            val body = when (exchange.requestURI.rawPath) {
                "/api/cms/search" -> { asked += "tabs"; tabs }
                "/api/product/search/autocomplete" -> {
                    asked += "${params["categoryId"]}:${params["query"]}"
                    oneResult(params["query"], params["categoryId"])
                }
                else -> { code = 404; "" }
            }
            reply(exchange, code, body)
        }
        server.start()
        try {
            startProgram(server)
            val args = SearchScreenArgs.Filled(CategoryId("women"), "boots")
            fun show(): List<String> {
                val activity = activityController.get()
                activity.setContent { SearchDestination.newInstance(args).Content() }
                repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                settle { "boots women 1" in StartProgram.screenText(activity.window.decorView) }
                return StartProgram.screenText(activity.window.decorView)
            }
            activityController.setup()
            assertTrue("boots women 1" in show())
            // Turning the device builds the activity anew over the same view model, which holds the tabs and the
            // selected tab's results: they stay shown, and nothing is asked again.
            activityController.recreate()
            val shown = show()
            assertTrue(shown.toString(), "boots women 1" in shown)
            assertEquals(listOf("tabs", "women:boots"), asked)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aScreenRecreatedWhileItsTabsLoadShowsItsQuerysResults() {
        val release = CountDownLatch(1)
        val searched = CountDownLatch(1)
        val loads = Collections.synchronizedList(mutableListOf<String>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange ->
            val params = exchange.params()
            val body = if (exchange.requestURI.rawPath != "/api/cms/search") oneResult(params["query"], params["categoryId"]) else {
                // The first load of the tabs answers once the device has been turned, a second one after the query's results.
                loads += "tabs"
                (if (loads.size == 1) release else searched).await(10, TimeUnit.SECONDS)
                tabs
            }
            runCatching { reply(exchange, 200, body) }
            if (exchange.requestURI.rawPath == "/api/product/search/autocomplete") searched.countDown()
        }
        server.start()
        try {
            startProgram(server)
            val args = SearchScreenArgs.Filled(CategoryId("women"), "boots")
            fun show() = activityController.get().setContent { SearchDestination.newInstance(args).Content() }
            activityController.setup()
            show()
            settle { loads.isNotEmpty() }
            // The device is turned while the tabs still load.
            activityController.recreate()
            show()
            release.countDown()
            repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            val shown = StartProgram.screenText(activityController.get().window.decorView)
            assertTrue(shown.toString(), "boots women 1" in shown)
            assertEquals(listOf("tabs"), loads)
        } finally {
            release.countDown()
            searched.countDown()
            server.stop(0)
        }
    }

    @Test
    fun aSlowerEarlierSearchDoesNotReplaceTheTypedQuerysResults() {
        val secondAnswered = CountDownLatch(1)
        val firstAnswered = CountDownLatch(1)
        val asked = Collections.synchronizedList(mutableListOf<String>())
        var typeOn: () -> Unit = {}
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { exchange ->
            val params = exchange.params()
            val query = params["query"]
            val body = when (exchange.requestURI.rawPath) {
                "/api/cms/search" -> tabs
                else -> {
                    asked += query!!
                    // While the first query waits for its reply, the user types on; its reply comes only once the
                    // typed query's results are shown.
                    if (query == "boo") {
                        Handler(Looper.getMainLooper()).post(typeOn)
                        secondAnswered.await(10, TimeUnit.SECONDS)
                        Thread.sleep(500)
                    }
                    oneResult(query, params["categoryId"])
                }
            }
            runCatching { reply(exchange, 200, body) }
            if (query == "boots") secondAnswered.countDown()
            if (query == "boo") firstAnswered.countDown()
        }
        server.start()
        try {
            startProgram(server)
            val activity = activityController.setup().get()
            val view = activity.window.decorView
            typeOn = {
                composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                    .first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("boots"))
            }
            activity.setContent { SearchDestination.newInstance(SearchScreenArgs.Filled(CategoryId("women"), "boo")).Content() }
            val start = System.currentTimeMillis()
            while (firstAnswered.count > 0 && System.currentTimeMillis() - start < 20_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(5)
            }
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
            val shown = StartProgram.screenText(view)
            assertEquals(listOf("boo", "boots"), asked)
            assertTrue(shown.toString(), "boots women 1" in shown && "boo women 1" !in shown)
        } finally {
            secondAnswered.countDown()
            server.stop(0)
        }
    }

    /**
     * Over [server], the tab [away] searches "clogs" until [awayShows], the other tab shows its results; the field is
     * cleared there (SearchContent selects that tab again), then [away] is chosen again. Returns the tabs.
     */
    private fun clearedAwayFrom(server: HttpServer, away: Int, awayShows: (SearchUiItem) -> Boolean): List<SearchUiItem> {
        startProgram(server)
        val viewModel = GlobalContext.get().get<SearchViewModel> { parametersOf(SearchScreenArgs.Filled(CategoryId("women"), "clogs")) }
        val tabs = { viewModel.stateFlow.value.items }
        viewModel.onIntent(ResetSearch)
        settle { tabs().isNotEmpty() }
        viewModel.onIntent(OnTabChanged(tabs()[away]))
        settle { awayShows(tabs()[away]) }
        viewModel.onIntent(OnTabChanged(tabs()[1 - away]))
        settle { tabs()[1 - away].results != null }
        viewModel.onIntent(ClearQuery)
        viewModel.onIntent(OnTabChanged(tabs()[1 - away]))
        viewModel.onIntent(OnTabChanged(tabs()[away]))
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
        return tabs()
    }

    @Test
    fun aSearchStoppedByClearingTheFieldLeavesNoSpinnerOnItsTab() {
        val release = CountDownLatch(1)
        // The women tab's search is still asked when the field is cleared.
        val server = searchServer(release) { it["categoryId"] == "women" }
        try {
            val tabs = clearedAwayFrom(server, 0) { it.isLoading }
            assertEquals(listOf("Women" to false, "Men" to false), tabs.map { it.title to it.isLoading })
        } finally {
            release.countDown()
            server.stop(0)
        }
    }

    @Test
    fun aQueryTypedBackWhileTheTabSearchesAnotherIsSearchedAgain() {
        val release = CountDownLatch(1)
        val asked = Collections.synchronizedList(mutableListOf<String>())
        // The longer query's reply comes only after the field reads the shorter one again.
        val server = searchServer(release) { asked += it["query"]!!; it["query"] == "bootsx" }
        try {
            startProgram(server)
            val viewModel = GlobalContext.get().get<SearchViewModel> { parametersOf(SearchScreenArgs.Filled(CategoryId("women"), "boots")) }
            val tab = { viewModel.stateFlow.value.items.first() }
            // As SearchContent does: each change of the field selects the tab again.
            fun type(query: String) {
                viewModel.onIntent(OnSearchValueChanged(androidx.compose.ui.text.input.TextFieldValue(query)))
                viewModel.onIntent(OnTabChanged(tab()))
            }
            viewModel.onIntent(ResetSearch)
            settle { viewModel.stateFlow.value.items.isNotEmpty() }
            viewModel.onIntent(OnTabChanged(tab()))
            settle { tab().results != null }
            type("bootsx")
            settle { asked.size == 2 }
            type("boots")
            settle { asked.size == 3 && !tab().isLoading }
            release.countDown()
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
            // The field reads "boots": its tab shows the results of "boots", not those of "bootsx".
            assertEquals("boots women 1" to false, tab().results?.sections?.first()?.items?.first()?.plainLabel to tab().isLoading)
            assertEquals(listOf("boots", "bootsx", "boots"), asked)
        } finally {
            release.countDown()
            server.stop(0)
        }
    }

    @Test
    fun aTabWhoseSearchFailedShowsNoRetryOnceTheFieldIsCleared() {
        // The men tab's search is refused; the women tab's answers.
        val server = searchServer(CountDownLatch(0), refuses = { it["categoryId"] == "men" }) { false }
        try {
            // A blank field shows no tab's failed search: no "Try again" for a query no longer there.
            val tabs = clearedAwayFrom(server, 1) { it.hasError }
            assertEquals(listOf("Women" to false, "Men" to false), tabs.map { it.title to it.hasError })
        } finally {
            server.stop(0)
        }
    }

    /**
     * "clogs" sent by [intent] in the Men tab: the listing it opens, and the destination its recent search (kept
     * under Men) opens when tapped there later.
     */
    private fun listingAndItsRecentSearch(intent: SearchIntent): Pair<Any?, Any?> {
        val server = searchServer(CountDownLatch(0)) { false }
        try {
            val opened = mutableListOf<Any?>()
            startKoin(KoinSetup(pointBffAt(server), 1))
            loadKoinModules(module {
                single<AppNavigator> { calling { _, args -> opened += args.firstOrNull() } }
                single { IxleraUuid("u1") }
            })
            val viewModel = GlobalContext.get().get<SearchViewModel> { parametersOf(SearchScreenArgs.Filled(CategoryId("men"), "clogs")) }
            viewModel.onIntent(ResetSearch)
            settle { viewModel.stateFlow.value.items.isNotEmpty() }
            viewModel.onIntent(OnTabChanged(viewModel.stateFlow.value.items[1]))
            viewModel.onIntent(intent)
            settle { viewModel.stateFlow.value.recentlySearched.isNotEmpty() }
            viewModel.onIntent(OnRecentlySearchedClick(viewModel.stateFlow.value.recentlySearched.single()))
            val listing = opened[0] as ProductListingArgs.QueryArgs
            return app.address.ProductListingBasicDestination(listing.query, listing.categoryId, null) to
                app.address.DeeplinkParser.resolve(opened[1] as app.address.Deeplink)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aRecentSearchOfASubmittedQueryOpensItsListingInTheTabsCategory() {
        // Submitted, the query opens clogs in men; its recent search opens the same listing.
        val (listing, recent) = listingAndItsRecentSearch(SubmitQuery)
        assertEquals(listing, recent)
    }

    @Test
    fun aRecentSearchOfTheCurrentQueryOpensItsListingInTheTabsCategory() {
        val (listing, recent) = listingAndItsRecentSearch(SearchCurrentQuery)
        assertEquals(listing, recent)
    }
}
