/*
 * Drives the categories view model, resolved from the app module, against a local server that
 * returns a fixed category tree as JSON. A proxy records calls on the app navigator. A gateway set
 * on AnalyticsTracker records analytics events, and teardown clears that gateway. The first test
 * selects, goes back and opens a leaf; it then starts at a leaf id and finally loads with a 500
 * reply. The second test checks that refresh and back leave the screen through the activity
 * navigator. Every wait idles the main looper in a loop capped at ten seconds.
 */
package categories2

import analytics.event.GenericCategorySelectEvent
import analytics.tracking.AnalyticsGateway
import analytics.tracking.AnalyticsTracker
import analytics.tracking.UserProperty
import android.app.Application
import android.os.Looper
import app.address.Deeplink
import app.json2.AnalyticsEvent
import app.navigation.ActivityNavigator
import bff.localBff
import bff.programMoshi
import bff.noOp
import categories.CategoriesRepository
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.search.common.CategoriesScreenArgs
import category.CategoryId
import java.net.InetSocketAddress
import network.CategoriesNetwork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parcel.AppNavigator
import bff.calling

/** The categories screen walks the fetched tree down and back up, and opens a leaf's deeplink. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoriesViewModelTest {

    @After
    fun unbindGateway() {
        // The gateway is set on the tracker type itself, so it outlives the test unless cleared,
        // and later tests' events would land in this test's list.
        AnalyticsTracker.gateway = null
    }

    /**
     * String templates insert children and deeplink raw, and a null becomes JSON null. So "[]"
     * gives an empty subcategory array, while null children give null subcategories.
     */
    private fun node(id: String, name: String, children: String?, deeplink: String?) =
        """{"id":"$id","name":"$name","subcategories":$children,"deeplink":${deeplink?.let { "\"$it\"" }}}"""

    /** A local server answering the categories call with body and status. */
    private fun serveCategories(body: String, status: () -> Int = { 200 }): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The status supplier is called on every request, so a caller can change a captured
            // variable between loads; the body stays the same.
            createContext("/api/categories") { exchange ->
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(status(), bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }

    /**
     * The repository is built over the program's Moshi and localBff for this server, and is then
     * registered in Koin as a single.
     */
    private fun repositoryOf(server: HttpServer) =
        CategoriesRepository(CategoriesNetwork(localBff(server, programMoshi())))

    @Test
    fun selectingWalksDownBackWalksUpAndLeafOpensItsDeeplink() {
        val events = mutableListOf<AnalyticsEvent>()
        AnalyticsTracker.gateway = object : AnalyticsGateway {
            override fun track(event: AnalyticsEvent) { events += event }
            override fun setUserProperty(property: UserProperty) {}
            override fun setLimitedConsent() {}
            override fun setFullConsent() {}
        }
        val calls = mutableListOf<String>()
        // Each call on the proxy navigator is stored as the method name followed by its joined
        // arguments, so openDeeplink with a Deeplink becomes one string.
        val navigator = calling<AppNavigator> { method, args ->
            calls += method.name + (args?.joinToString() ?: "")
        }
        // The server lambda reads this variable through its status supplier, so setting it to 500
        // makes the next fetch fail.
        var status = 200
        val server = serveCategories("""{"categories":[${node("w", "Women", "[${node("ws", "Shoes", null, "app://c/ws")}]", null)},
                ${node("m", "Men", "[]", "app://c/m")}]}""") { status }
        try {
            val repository = repositoryOf(server)
            val koin = koinApplication {
                // The app module is combined with test singles for the navigator, the repository
                // and a no-op activity navigator.
                modules(app.di14.appModule, module {
                    single { navigator }; single { repository }
                    single { noOp<ActivityNavigator>() }
                })
            }.koin
            // Resolves a fresh view model, sends LoadIntent and idles until the condition holds or
            // ten seconds pass. On timeout it still returns the view model, so the assertion that
            // follows reports the failure.
            fun open(args: CategoriesScreenArgs, until: (CategoriesViewModel) -> Boolean): CategoriesViewModel {
                val viewModel = koin.get<CategoriesViewModel> { parametersOf(args) }
                viewModel.handleIntent(LoadIntent)
                val start = System.currentTimeMillis()
                while (!until(viewModel) && System.currentTimeMillis() - start < 10_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(5)
                }
                return viewModel
            }
            val context = RuntimeEnvironment.getApplication()
            // Each label is resolved with the application context and paired with
            // hasSubcategories; Women, with one child, gives Women to true.
            fun CategoriesViewModel.shown() = state.value.categories.map { it.label.resolve(context) to it.hasSubcategories }

            val viewModel = open(CategoriesScreenArgs(null, null)) { it.state.value.categories.isNotEmpty() }
            assertEquals(listOf("Women" to true, "Men" to false), viewModel.shown())
            // Women has children, so selecting it is expected to list Shoes and set the label to
            // Women.
            viewModel.handleIntent(OnCategorySelected(viewModel.state.value.categories[0].category, 2))
            assertEquals(listOf("Shoes" to false), viewModel.shown())
            assertEquals("Women", viewModel.state.value.label!!.resolve(context))
            // Shoes is a leaf, so selecting it is expected to open its deeplink rather than change
            // the list. Back then returns to the top list with no label.
            viewModel.handleIntent(OnCategorySelected(viewModel.state.value.categories[0].category, 1))
            viewModel.handleIntent(BackIntent)
            assertEquals(listOf("Women" to true, "Men" to false), viewModel.shown())
            assertEquals(null, viewModel.state.value.label)
            // Exactly one navigator call is expected: openDeeplink for the Shoes leaf.
            assertEquals(listOf("openDeeplink" + Deeplink("app://c/ws")), calls)

            // A starting id of a leaf replaces the screen with the leaf's deeplink.
            val leaf = open(CategoriesScreenArgs("Shoes", CategoryId("ws"))) { it.state.value.deeplink != null }
            assertEquals(Deeplink("app://c/ws"), leaf.state.value.deeplink)
            // Starting at a leaf id is expected to use openDestinationReplacing rather than
            // openDeeplink.
            assertTrue(calls.last().startsWith("openDestinationReplacing"))
            // Two identical select events are expected: one from selecting Shoes during the walk,
            // and one from opening at the Shoes id.
            assertEquals(listOf(GenericCategorySelectEvent("ws", 1, "app://c/ws"), GenericCategorySelectEvent("ws", 1, "app://c/ws")), events)

            // A refused fetch shows the error and no list.
            status = 500
            // The server captured the status variable, so this load reads 500.
            val failed = open(CategoriesScreenArgs(null, null)) { it.state.value.error != null }
            assertTrue(failed.state.value.error != null && failed.state.value.categories.isEmpty())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun backAfterARefreshLeavesTheScreenFromTheStartingListItShows() {
        val calls = mutableListOf<String>()
        val shoes = node("ws", "Shoes", "[${node("wsb", "Boots", null, "app://c/wsb")}]", null)
        val server = serveCategories("""{"categories":[${node("w", "Women", "[$shoes]", null)}, ${node("m", "Men", "[]", "app://c/m")}]}""")
        try {
            val repository = repositoryOf(server)
            val koin = koinApplication {
                modules(app.di14.appModule, module {
                    single { noOp<AppNavigator>() }; single { repository }
                    // Leaving the screen is recorded; there is no back stack to pop here.
                    single<ActivityNavigator> { object : ActivityNavigator {
                        /**
                         * The getter throws after recording, which is why every intent that leaves
                         * the screen is wrapped in runCatching.
                         */
                        override val navController: androidx.navigation.NavController get() { calls += "back"; error("no back stack") }
                    } }
                })
            }.koin
            val viewModel = koin.get<CategoriesViewModel> { parametersOf(CategoriesScreenArgs(null, null)) }
            val context = RuntimeEnvironment.getApplication()
            fun shown() = viewModel.state.value.categories.map { it.label.resolve(context) }
            // Sends an intent and idles at least once. It keeps idling while loading is true or no
            // categories are shown, for up to ten seconds.
            fun load(intent: CategoriesIntent) {
                viewModel.handleIntent(intent)
                val start = System.currentTimeMillis()
                do { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
                while ((viewModel.loading.value || viewModel.state.value.categories.isEmpty()) && System.currentTimeMillis() - start < 10_000)
            }
            // A refresh with nothing shown yet leaves the screen.
            runCatching { viewModel.handleIntent(RefreshIntent) }
            // A single back shows that a refresh on an empty screen went straight to leaving.
            assertEquals(listOf("back"), calls)
            load(LoadIntent)
            // Index 0 is Women. Its list is then Shoes, and selecting index 0 again shows Boots.
            viewModel.handleIntent(OnCategorySelected(viewModel.state.value.categories[0].category, 2))
            viewModel.handleIntent(OnCategorySelected(viewModel.state.value.categories[0].category, 1))
            assertEquals(listOf("Boots"), shown())
            // The refreshed tree is shown from its starting list; back from there leaves the screen.
            load(RefreshIntent)
            assertEquals(listOf("Women", "Men"), shown())
            // Back from the refreshed top list leaves the screen rather than returning to Shoes,
            // so the list stays the same and calls gains a second back.
            runCatching { viewModel.handleIntent(BackIntent) }
            assertEquals(listOf("Women", "Men"), shown())
            assertEquals(listOf("back", "back"), calls)
        } finally {
            server.stop(0)
        }
    }
}
