/*
 * Builds the loader from the program's own modules plus one that provides the client made by
 * localBff over a local HTTP server, then reads the search menu's main categories. The server
 * records each path asked under /api/cms/ and answers one pager with two tabs. The women page
 * holds a two-category switcher and a component of an unrecognised cmsType; the men page holds one
 * switcher. The assertions check for a single request, tabs in order, each tab's category ids in
 * order with the unknown component absent, the dark image url, and no default category.
 */
package app.cms

import android.app.Application
import app.cms2.CmsMainCategoriesPagerData
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import app.searchmenu.SearchMenuNetworkHolder
import bff.localBff
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The search menu's main categories as the program's module builds the loader: each tab keeps the
 * category switches of its page, in order; a component of a type the app does not know is left out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmsCategoriesLoaderTest {

    private fun image(url: String) = """{"type":"IMAGE","light":{"url":"$url","type":"IMAGE","visualContentType":null},
        "dark":{"url":"$url-dark","type":"IMAGE","visualContentType":null}}"""

    private fun switcher(vararg ids: String) = """{"cmsType":"MAIN_CATEGORY_SWITCHER_LIST","analyticsTag":null,"visibleRules":null,
        "items":[${ids.joinToString(",") { """{"image":${image("https://img/$it")},"mainCategoryId":"$it"}""" }}]}"""

    @Test
    fun theSearchMenuTabsHoldTheirPagesCategorySwitches() {
        val paths = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Contexts match by path prefix, so every request under /api/cms/ is recorded, and the
        // list shows which path the loader chose.
        server.createContext("/api/cms/") { exchange ->
            paths += exchange.requestURI.rawPath
            val body = """{"cmsType":"MAIN_CATEGORIES_PAGER","tabs":[
                {"categoryId":"women","title":"Women","page":{"items":[${switcher("w1", "w2")},
                    {"cmsType":"SOMETHING_NEW","title":"?"}]}},
                {"categoryId":"men","title":"Men","page":{"items":[${switcher("m1")}]}}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // koinApplication builds a Koin instance that is not registered globally, so no
            // stopKoin is needed.
            val koin = koinApplication {
                modules(ApplicationModule.module, app.market.AppModule.module, module {
                    single { localBff(server, get<MoshiHolder>()) }
                })
            }.koin

            val menu = runBlocking {
                // The result is cast to CmsMainCategoriesPagerData, so any other reply type fails
                // with a ClassCastException.
                koin.get<SearchMenuNetworkHolder>().searchMenuNetwork.fetchMainCategories()
            } as CmsMainCategoriesPagerData

            assertEquals(listOf("/api/cms/search-menu"), paths)
            assertEquals(listOf("women" to "Women", "men" to "Men"), menu.tabs.map { it.categoryId.value to it.title })
            assertEquals(listOf(listOf("w1", "w2"), listOf("m1")), menu.tabs.map { tab -> tab.items.map { it.mainCategoryId.value } })
            assertEquals("https://img/w2-dark", menu.tabs[0].items[1].image.dark.url)
            assertNull(menu.defaultCategoryId)
        } finally {
            // The finally block frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
