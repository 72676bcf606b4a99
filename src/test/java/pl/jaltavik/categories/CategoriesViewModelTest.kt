/*
 * Checks the three categories view models as MainActivityModule builds them. The category and
 * search repositories are in-memory fakes, except in the last test, which uses the real
 * repositories against a local HTTP server. The view models start their loads on creation, so each
 * test drains the main looper, or waits with idleUntil, before reading state. The fake category
 * repository records every top-level load, so a test can count them.
 */
package pl.jaltavik.categories

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.sun.net.httpserver.HttpServer
import domain.ManufacturerFilter
import eq.SearchRepository
import java.net.InetSocketAddress
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.jaltavik.PlTestRepositories
import pl.jaltavik.categories.presentation.categories.CategoriesViewModel
import pl.jaltavik.categories.presentation.subcategories.defaults.SubDefaultCategoriesViewModel
import pl.jaltavik.categories.presentation.subcategories.manufacturers.SubManufacturersCategoriesViewModel
import pl.valvotra.modivoapp.MainActivityModule
import repository.CategoryRepository

/** The categories screens' view models, made by the program's Koin module over the category and search repositories. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoriesViewModelTest {

    /**
     * Each getCategories result is appended here, so the list's size is the number of top-level
     * loads.
     */
    private val loads = mutableListOf<List<ManufacturerFilter>>()

    /**
     * getSubCategories with a null code delegates to getCategories, so a top-level sub screen also
     * adds to loads.
     */
    private val categories = object : CategoryRepository {
        override suspend fun getCategories() =
            listOf(ManufacturerFilter("women"), ManufacturerFilter("men")).also { loads += it }

        // The women's node with its subcategories; no code gives the top level.
        override suspend fun getSubCategories(code: String?) = if (code == null) getCategories()
        else listOf(ManufacturerFilter(code, children = mutableListOf(ManufacturerFilter("shoes"), ManufacturerFilter("bags"))))
    }

    /**
     * Three manufacturers with lowercased codes and labels kept in their original case, for
     * example code nike and label Nike.
     */
    private val search = object : SearchRepository {
        override suspend fun updateManufacturers() = ManufacturerFilter(
            "manufacturers",
            children = listOf("Nike", "Adidas", "Nikko").mapTo(mutableListOf()) { ManufacturerFilter(it.lowercase(), it) },
        )
    }

    /**
     * A local Koin application, not the global one, so the tests need no stopKoin. The second
     * module supplies the two fake repositories.
     */
    private val koin = koinApplication {
        modules(MainActivityModule.module, module {
            single<CategoryRepository> { categories }
            single<SearchRepository> { search }
        })
    }.koin

    @Test
    fun loadsTheCategoriesOnceOnCreation() {
        // The view model is not kept, because creating it is what starts the load.
        koin.get<CategoriesViewModel>()
        // Runs the work queued on the main looper, so the load launched at creation finishes
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one load of women and men, so creation loads once.
        assertEquals(listOf(listOf("women", "men")), loads.map { list -> list.map { it.code } })
    }

    @Test
    fun manufacturersFilterByCaseInsensitiveNameAndAnEmptyQueryShowsAll() {
        val viewModel = koin.get<SubManufacturersCategoriesViewModel> { parametersOf(SavedStateHandle()) }
        shadowOf(Looper.getMainLooper()).idle()
        // NIK matches Nike and Nikko but not Adidas, because the match ignores case and keeps the
        // source order.
        viewModel.filterManufacturers("NIK")
        assertEquals(listOf("Nike", "Nikko"), viewModel.filteredManufacturersState.value.map { it.label })
        // An empty query brings back the full list in its original order.
        viewModel.filterManufacturers("")
        assertEquals(listOf("Nike", "Adidas", "Nikko"), viewModel.filteredManufacturersState.value.map { it.label })
    }

    @Test
    fun defaultSubCategoriesListTheCategoryOfTheScreenArgumentOrTheTopLevel() {
        // The code argument in SavedStateHandle picks the category, and without it the screen
        // lists the top level.
        val women = koin.get<SubDefaultCategoriesViewModel> { parametersOf(SavedStateHandle(mapOf("code" to "women"))) }
        val top = koin.get<SubDefaultCategoriesViewModel> { parametersOf(SavedStateHandle()) }
        // One idle runs the loads of both view models.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("women"), women.items.value.map { it.code })
        // The fake returns the node with its children, so the women list holds one item with shoes
        // and bags.
        assertEquals(listOf("shoes", "bags"), women.items.value.single().children.map { it.code })
        assertEquals(listOf("women", "men"), top.items.value.map { it.code })
    }

    @Test
    fun aFailedLoadLeavesTheListsEmptyWithoutCrashingAndTheScreenOpenedAgainLoads() {
        // A mutable status lets the same server fail with 500 first and answer 200 later, because
        // the handlers read it on each request.
        var status = 500
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/jaltavik/categories") { exchange ->
                val body = """{"items":[{"code":"root","products_count":1,"translations":{},"children":[
                    {"code":"women","products_count":1,"translations":{},"children":[
                    {"code":"shoes","products_count":1,"translations":{},"children":[]}]}]}]}""".toByteArray()
                // The same JSON goes out with a 500 too, so the empty lists after the first round
                // come from the status alone.
                exchange.sendResponseHeaders(status, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            // The search endpoint answers with the status only; a length of -1 sends no body.
            createContext("/jaltavik/products/search") { exchange -> exchange.sendResponseHeaders(status, -1) }
            start()
        }
        // An exception no one catches goes to the thread's handler: on a device, the app stops.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Records escaped exceptions in crashes instead of passing them on. The previous handler
        // is kept so it can be put back.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val koin = PlTestRepositories().koin()
            // The base URL goes into the application's metadata before any view model exists,
            // because their loads start on creation.
            RuntimeEnvironment.getApplication().applicationInfo.metaData.putString("api.baseUrl", "http://127.0.0.1:${server.address.port}/")
            val manufacturers = koin.get<SubManufacturersCategoriesViewModel> { parametersOf(SavedStateHandle()) }
            val women = koin.get<SubDefaultCategoriesViewModel> { parametersOf(SavedStateHandle(mapOf("code" to "women"))) }
            val top = koin.get<CategoriesViewModel>()
            // Waits until no view model's scope has a running child coroutine, that is, until
            // every load has ended, failed or not.
            PlTestRepositories.idleUntil { listOf(manufacturers, women, top).all { it.viewModelScope.coroutineContext.job.children.none() } }
            // No exception reached the thread's handler.
            assertEquals(emptyList<Throwable>(), crashes)
            // After a 500, the manufacturer and category lists stay empty.
            assertEquals(emptyList<ManufacturerFilter>(), manufacturers.filteredManufacturersState.value)
            assertEquals(emptyList<ManufacturerFilter>(), women.items.value)

            // The server now succeeds, and a new view model with the same argument loads again, as
            // when the screen is reopened.
            status = 200
            val again = koin.get<SubDefaultCategoriesViewModel> { parametersOf(SavedStateHandle(mapOf("code" to "women"))) }
            PlTestRepositories.idleUntil { again.items.value.isNotEmpty() }
            // With the real repository, the women screen lists the children of women from the
            // JSON, here only shoes.
            assertEquals(listOf("shoes"), again.items.value.map { it.code })
        } finally {
            // The handler is restored and the server stopped in finally, so a failure leaves
            // neither behind.
            thread.uncaughtExceptionHandler = handler
            server.stop(0)
        }
    }
}
