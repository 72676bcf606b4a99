/*
 * Tests the CMS page fetcher that Koin builds from the program's modules, run against a local HTTP
 * server on a free loopback port. The server records each request path and answers everything
 * under /api/cms/ with the same page: one component of an unknown type, then a main-categories
 * pager with two tabs. The test fetches once with a category and once with none. It checks the
 * pager's starting category and that both calls went to the home path. The server is stopped in a
 * finally block, so a failed assertion still frees the port.
 */
package app.cms3

import android.app.Application
import app.cms2.CmsMainCategoriesPagerData
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import bff.localBff
import category.CategoryId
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
 * The home page as the program's module builds its fetcher: fetched anew on each call, its
 * main-category pager opening at the category asked for (none when none is asked for); a
 * component of a type the app does not know is left out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CmsPageFetcherTest {

    /**
     * Builds one pager tab as JSON with an empty item list, so each tab carries only its id, title
     * and an empty page.
     */
    private fun tab(id: String, title: String) = """{"categoryId":"$id","title":"$title","page":{"items":[]}}"""

    @Test
    fun theHomePagerOpensAtTheCategoryAskedFor() {
        val paths = mutableListOf<String>()
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/cms/") { exchange ->
            paths += exchange.requestURI.rawPath
            val body = """{"items":[{"cmsType":"SOMETHING_NEW"},
                {"cmsType":"MAIN_CATEGORIES_PAGER","tabs":[${tab("women", "Women")},${tab("men", "Men")}]}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val koin = koinApplication {
                modules(ApplicationModule.module, app.market.AppModule.module, module {
                    single { localBff(server, get<MoshiHolder>()) }
                })
            }.koin
            val fetcher = koin.get<CmsPageFetcher>()

            // single() fails unless the unknown-type component was dropped and only the pager is
            // left.
            val forMen = runBlocking { fetcher.fetchPage(CategoryId("men")) }.items.single() as CmsMainCategoriesPagerData
            assertEquals(CategoryId("men"), forMen.defaultCategoryId)
            assertEquals(listOf("Women", "Men"), forMen.tabs.map { it.title })

            val forNone = runBlocking { fetcher.fetchPage(null) }.items.single() as CmsMainCategoriesPagerData
            assertNull(forNone.defaultCategoryId)
            // Two identical paths show that the second call went back to the server, and that the
            // category never changes the path.
            assertEquals(listOf("/api/cms/home", "/api/cms/home"), paths)
        } finally {
            server.stop(0)
        }
    }
}
