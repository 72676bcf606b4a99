/*
 * Drives CategoriesFilterViewModel as a Koin application builds it, on a real NavController, with
 * a local product-listing server that answers category loads. Each test makes a picker that can
 * open the view model on top of the "listing" destination. It sends intents such as refresh,
 * select, Back and Apply, and reads the view model's state flow. Loads answer on the server's
 * thread, so the tests run the main looper in short steps until the state changes, with a
 * 10-second bound. The nav result left on the listing entry and the current route show how the
 * screen closed.
 */
package app.categoriesfilter

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.feature.di.ApplicationModule
import app.filter.CategoryAppliedFilter
import app.filter.CategoryItem
import app.filter.CategorySearchFilter
import app.filters.CategoriesFilterViewItem
import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import app.navigation5.NavigationModules
import app.uuid.IxleraUuid
import bff.localBff
import bff.noOp
import category.CategoryId
import com.sun.net.httpserver.HttpServer
import com.valvotra.modivoapp.feature.productlisting.common.CategoriesFilterScreenArgs
import com.valvotra.modivoapp.feature.productlisting.filter.navResults.CategoriesFilterScreenNavResult
import pl.valvotra.modivoapp.StartProgram.Companion.backStackController
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import network.ConnectionPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import parcel.AppNavigator

/** The category picker drills down, loads a category's children (a failed load's back shows the level above; a load left by Back fails without an error over it), and returns a changed selection only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoriesFilterViewModelTest {

    /**
     * The label equals the id, and the count is 1. A category with no children is a leaf, except
     * "sandals", which has no loaded children and is not a leaf, so selecting it asks the server
     * for them.
     */
    private fun category(id: String, vararg items: CategoryItem) = CategoryItem(CategoryId(id), id, 1, items.isEmpty() && id != "sandals", items.toList())

    /**
     * open() can be called more than once, and each call puts a fresh picker on the same
     * controller.
     */
    private data class Picker(val controller: NavController, val activityNavigator: ActivityNavigator, val open: () -> CategoriesFilterViewModel)

    /** The picker over [server] as the program's Koin builds it; open() puts it on the listing's back stack. */
    private fun picker(server: HttpServer): Picker {
        // setup() takes the activity through its lifecycle so a NavController can be attached to
        // it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = backStackController(activity, "listing", unvisited = listOf("categories"))
        val activityNavigator = object : ActivityNavigator {
            override val navController: NavController = controller
        }
        // koinApplication builds an application without filling the global context, so nothing
        // needs stopping afterwards.
        val koin = koinApplication {
            modules(ApplicationModule.module, app.market.AppModule.module, NavigationModules.module, module {
                single<ActivityNavigator> { activityNavigator }
                single { noOp<AppNavigator>() }
                single { localBff(server, get()) }
                single { ConnectionPool(get()) }
                single { IxleraUuid("u1") }
            })
        }.koin
        // The tree is shoes (sneakers, boots, sandals) and bags.
        val filter = CategorySearchFilter(listOf(category("shoes", category("sneakers"), category("boots"), category("sandals")), category("bags")))
        // boots is the starting selection, shoes the applied category and "Sale" the title; shoes
        // and Sale reappear in the request query.
        val args = CategoriesFilterScreenArgs(filter, listOf(CategoryId("boots")), listOf(CategoryAppliedFilter(listOf(CategoryId("shoes")))), emptyList(), "Sale")
        // The view model is resolved with the args first, and the controller then navigates to
        // categories.
        return Picker(controller, activityNavigator) { koin.get<CategoriesFilterViewModel> { parametersOf(args) }.also { controller.navigate("categories") } }
    }

    @Test
    fun drillsDownLoadsChildrenAndReturnsAChangedSelection() {
        var failing = false
        val queries = mutableListOf<String?>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/product-listing") { exchange ->
            queries += URLDecoder.decode(exchange.requestURI.rawQuery, "UTF-8").split("&").sorted().joinToString("&")
            // The reply nests shoes, then sandals, then the leaf flipflops.
            val body = """{"pagingInfo":{"offset":0},"productsCount":0,"items":[],"currentSortOrderType":"DEFAULT",
                "appliedFilters":[],"userAppliedFilters":[],"sortOrders":[],"filters":[{"type":"CATEGORY","items":[
                {"id":"shoes","label":"shoes","productsQuantity":3,"isLeaf":false,"items":[
                {"id":"sandals","label":"sandals","productsQuantity":3,"isLeaf":false,"items":[
                {"id":"flipflops","label":"flipflops","productsQuantity":3,"isLeaf":true,"items":[]}]}]}]}]}""".toByteArray()
            exchange.sendResponseHeaders(if (failing) 500 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val (controller, activityNavigator, open) = picker(server)
        try {
            val listing = ScreenNavigator(activityNavigator)
            fun CategoriesFilterViewModel.rows() = state.value.categories.map { it.category.label to it.isSelected }
            fun CategoriesFilterViewModel.row(label: String): CategoriesFilterViewItem = state.value.categories.first { it.category.label == label }
            // The load answers on another thread: the looper runs until it is shown (at most 10 s).
            fun settle(done: () -> Boolean) {
                val end = System.currentTimeMillis() + 10_000
                // idleMainLooper runs the tasks posted to the main thread, and the 20 ms sleep
                // gives the server's thread time to answer.
                while (!done() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            }

            // The listing's category is the starting level; one leaf at a time is selected.
            val viewModel = open()
            // The refresh shows shoes' children, with boots selected from the args.
            viewModel.handleIntent(RefreshCategories)
            assertEquals(listOf("sneakers" to false, "boots" to true, "sandals" to false), viewModel.rows())
            viewModel.handleIntent(OnCategorySelected(viewModel.row("sneakers")))
            // Selecting sneakers clears boots, so only one leaf is selected.
            assertEquals(listOf("sneakers" to true, "boots" to false, "sandals" to false), viewModel.rows())

            // A category whose items are not loaded asks the listing for them, scoped to it.
            viewModel.handleIntent(OnCategorySelected(viewModel.row("sandals")))
            // This waits until the level changes to sandals' children.
            settle { viewModel.rows().none { it.first == "sandals" } }
            // Exactly one request went out: shoes as categoryIds[], sandals as userCategoryIds[]
            // and Sale as inputTitle.
            assertEquals(listOf("categoryIds[]=shoes&inputTitle=Sale&userCategoryIds[]=sandals"), queries)
            assertEquals(listOf("flipflops" to false), viewModel.rows())
            viewModel.handleIntent(OnCategorySelected(viewModel.row("flipflops")))
            viewModel.handleIntent(CategoriesFilterIntent.Back)
            // One Back shows the starting level, and sandals' description names its selected
            // child.
            assertEquals("flipflops", viewModel.row("sandals").description)
            viewModel.handleIntent(CategoriesFilterIntent.Back)
            // A second Back from the starting level leaves the picker.
            assertEquals("listing", controller.currentDestination?.route)
            assertEquals(CategoryAppliedFilter(listOf(CategoryId("flipflops"))), (listing.consumeResult()?.value as CategoriesFilterScreenNavResult).appliedFilter)

            // A failed load shows the error; the unchanged selection goes back without a result.
            failing = true
            // A new picker opens with the same args, so its selection starts again at boots.
            open().run {
                handleIntent(RefreshCategories)
                handleIntent(OnCategorySelected(row("sandals")))
                settle { state.value.appErrorViewEntity != null }
                assertNotNull(state.value.appErrorViewEntity)
                // The error's button steps back up: the starting level shows again, without the error.
                handleIntent(CategoriesFilterIntent.Back)
                assertNull(state.value.appErrorViewEntity)
                // The new picker still shows boots selected from the args, as before the failed
                // load.
                assertEquals(listOf("sneakers" to false, "boots" to true, "sandals" to false), rows())
                handleIntent(CategoriesFilterIntent.Apply)
            }
            assertEquals("listing", controller.currentDestination?.route)
            // The selection equals the args' selection, so Apply leaves no result.
            assertNull(listing.consumeResult()?.value)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theSelectedLeafStaysMarkedWhenItsLevelShowsAgainAfterALoad() {
        // The listing's reply lists shoes' categories at its top, with its own counts.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Unlike the helper's tree, this reply puts boots and sandals at the top with counts 4 and
        // 2.
        server.createContext("/api/product-listing") { exchange ->
            val body = """{"pagingInfo":{"offset":0},"productsCount":0,"items":[],"currentSortOrderType":"DEFAULT",
                "appliedFilters":[],"userAppliedFilters":[],"sortOrders":[],"filters":[{"type":"CATEGORY","items":[
                {"id":"boots","label":"boots","productsQuantity":4,"isLeaf":true,"items":[]},
                {"id":"sandals","label":"sandals","productsQuantity":2,"isLeaf":false,"items":[
                {"id":"flipflops","label":"flipflops","productsQuantity":2,"isLeaf":true,"items":[]}]}]}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val viewModel = picker(server).open()
            viewModel.handleIntent(RefreshCategories)
            viewModel.handleIntent(OnCategorySelected(viewModel.state.value.categories.first { it.category.label == "sandals" }))
            val end = System.currentTimeMillis() + 10_000
            // This waits until sandals' child flipflops is shown, which means the load finished.
            while (viewModel.state.value.categories.none { it.category.label == "flipflops" } && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            // Back to the starting level: boots, still the selection, is shown selected.
            viewModel.handleIntent(CategoriesFilterIntent.Back)
            // The level comes back from the picker's own tree, and boots is still selected.
            assertEquals(listOf("sneakers" to false, "boots" to true, "sandals" to false), viewModel.state.value.categories.map { it.category.label to it.isSelected })
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aLoadLeftByBackFailsWithoutCoveringTheLevelAbove() {
        // The listing holds its reply until released, then fails.
        val release = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/product-listing") { exchange ->
            release.await(10, TimeUnit.SECONDS)
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        server.start()
        val (controller, _, open) = picker(server)
        try {
            val viewModel = open()
            viewModel.handleIntent(RefreshCategories)
            viewModel.handleIntent(OnCategorySelected(viewModel.state.value.categories.first { it.category.label == "sandals" }))
            // Selecting sandals counts as a change while its children are still loading.
            assertEquals(true, viewModel.hasChanges.value)
            // Back while sandals' children load: the starting level shows; then the left load fails.
            viewModel.handleIntent(CategoriesFilterIntent.Back)
            // The failure is released only after Back, so it arrives when the level has already
            // been left.
            release.countDown()
            val end = System.currentTimeMillis() + 10_000
            // This loops until the late failure has been handled, which clears hasChanges.
            while (viewModel.hasChanges.value && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
            assertEquals(false, viewModel.hasChanges.value)
            assertNull(viewModel.state.value.appErrorViewEntity)
            assertEquals(listOf("sneakers" to false, "boots" to true, "sandals" to false), viewModel.state.value.categories.map { it.category.label to it.isSelected })
            // Back stepped up one level, and the picker stays on the categories destination.
            assertEquals("categories", controller.currentDestination?.route)
        } finally {
            // Counting down again is harmless and frees the handler thread if the test failed
            // before the first release.
            release.countDown()
            server.stop(0)
        }
    }
}
