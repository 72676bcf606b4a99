/*
 * Runs the search repository against a local REST server whose status and body the test sets, with
 * each request URI recorded. The Koin graph takes its base URL and image service URL from
 * application metadata. One test shows that a failed manufacturers load keeps the last good
 * filter. Another shows that autocomplete results are capped and formatted, and that recent
 * queries come newest first. The last shows that the saving call keeps at most the given number of
 * queries and drops the oldest one.
 */
package pl.jaltavik.data.repository

import android.app.Application
import android.os.Bundle
import com.sun.net.httpserver.HttpServer
import entity.RecentSearch
import eq.SearchRepository
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.jaltavik.base.common.core.exception.EndpointException
import pl.jaltavik.data.dao.RecentlySearchedDao
import pl.jaltavik.data.di.DataStoreModule
import pw.SearchQueryRepository

/** The search repository through the data module against a local REST server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRepositoryTest {

    private val requests = mutableListOf<String>()
    private var reply = 500 to "{}"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            val body = reply.second.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(reply.first, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * Built after the server has started, because the base URL needs its port, so server must stay
     * declared before koin.
     */
    private val koin = RuntimeEnvironment.getApplication().let { application ->
        application.applicationInfo.metaData = Bundle().apply {
            putString("api.baseUrl", "http://127.0.0.1:${server.address.port}/")
            // Image links in search results are built on this address.
            putString("imaginator.url", "https://img.test/")
        }
        koinApplication { androidContext(application); modules(DataStoreModule.module) }.koin
    }

    @After
    fun stop() = server.stop(0)

    private fun product(id: String) =
        """{"id":"$id","values":{"model":{"value":"M-$id"},"manufacturer":{"value":{"label":"Nike","code":"nike"}},""" +
            """"fason":{"value":{"label":"Sneakers"}},"images":{"value":[{"url":"$id.jpg"}]}}}"""

    @Test
    fun aFailedManufacturersLoadKeepsTheLastFilterAndTheNextLoadListsTheManufacturers() = runBlocking {
        // The cast gives access to updateManufacturers and manufacturers on the implementation.
        val repository = koin.get<SearchRepository>() as SearchRepositoryImpl
        val failure = assertThrows(EndpointException::class.java) { runBlocking { repository.updateManufacturers() } }
        assertEquals("500", failure.errors.single().code)
        // A failed first load leaves the cached filter null.
        assertEquals(null, repository.manufacturers)

        reply = 200 to """{"filters":{"manufacturer":{"selected":false,"type":"multiselect","code":"manufacturer",""" +
            """"label":"Marka","url":"marka","options":[{"code":"nike","label":"Nike","url":"nike","selected":false},""" +
            """{"code":"puma","label":"Puma","url":"puma","product_count":4,"selected":false}]}}}"""
        val filter = repository.updateManufacturers()
        // Options become children in reply order, and the product count present on only one option
        // is not needed.
        assertEquals(listOf("nike" to "Nike", "puma" to "Puma"), filter.children.map { it.code to it.label })
        assertEquals(filter, repository.manufacturers)
        assertEquals("/jaltavik/products/search?per_page=0&channel=pl_PL&currency=PLN&filters=manufacturer", requests.last())
        reply = 500 to "{}"
        assertThrows(EndpointException::class.java) { runBlocking { repository.updateManufacturers() } }
        // A later failure keeps the filter from the last good load.
        assertEquals(filter, repository.manufacturers)
    }

    @Test
    fun searchTrimsTheSuggestionsAndRecentQueriesComeNewestFirst() = runBlocking {
        val categories = (1..5).joinToString(",") { """{"id":"c$it","name":"Cat $it","product_total_hits":2,"value":"/women/shoes/cat$it"}""" }
        // The reply holds six products and five categories, and the search keeps four of each.
        reply = 200 to """{"products":[${(1..6).joinToString(",") { product("p$it") }}],"categories":[$categories],""" +
            """"manufacturers":[{"value":"Nike","slug":"nike","url":"/nike"}]}"""
        val result = koin.get<SearchQueryRepository>().search("sneakers")
        assertEquals(listOf("p1", "p2", "p3", "p4"), result.products.map { it.identifier })
        // The display name is the fason label followed by the manufacturer label.
        assertEquals("Sneakers Nike", result.products.first().displayName)
        // The thumbnail link wraps the image name in a 64 by 64 webp transform on the configured
        // image host.
        assertEquals("https://img.test/eob_product_64w_64h(p1.jpg,webp)/zdjecie.webp", result.products.first().imageUrl)
        // A category's title joins the first and last segments of its path value, so
        // /women/shoes/cat1 gives women > cat1.
        assertEquals(listOf("women > cat1", "women > cat2", "women > cat3", "women > cat4"), result.categories.map { it.title })
        assertEquals(listOf("nike"), result.manufacturers.map { it.slug })
        assertEquals("/jaltavik/products/autocomplete?channel=pl_PL&currency=PLN&query=sneakers", requests.last())

        // No products: no categories or manufacturers either.
        reply = 200 to """{"products":[],"categories":[$categories],"manufacturers":[{"value":"Nike","slug":"nike","url":"/nike"}]}"""
        assertEquals(0, koin.get<SearchQueryRepository>().search("zzz").let { it.categories.size + it.manufacturers.size })

        val dao = koin.get<RecentlySearchedDao>()
        dao.clearAll()
        // With timestamps 1, 3 and 2, newest first with a limit of 2 gives bags, then hats.
        listOf("boots" to 1L, "bags" to 3L, "hats" to 2L).forEach { (query, time) -> dao.insert(RecentSearch(query = query, timestamp = time)) }
        assertEquals(listOf("bags", "hats"), koin.get<SearchQueryRepository>().getRecentlySearchedQueries(2).map { it.query })
        // Raising the timestamp of boots to 5 moves it to the front.
        dao.updateTimestamp(5, "boots")
        assertEquals(listOf("boots", "bags"), koin.get<SearchQueryRepository>().getRecentlySearchedQueries(2).map { it.query })
    }

    @Test
    fun savedQueriesAreKeptUpToTheLimitAndTheOldestGoesPastIt() = runBlocking {
        val dao = koin.get<RecentlySearchedDao>()
        dao.clearAll()
        // Each save passes a limit of 2 kept queries.
        dao.insertAndDeleteOldestOrUpdate(RecentSearch(query = "boots", timestamp = 1), 2)
        dao.insertAndDeleteOldestOrUpdate(RecentSearch(query = "bags", timestamp = 2), 2)
        assertEquals(listOf("bags", "boots"), koin.get<SearchQueryRepository>().getRecentlySearchedQueries(10).map { it.query })
        // Saving a third query past the limit deletes the oldest one, boots.
        dao.insertAndDeleteOldestOrUpdate(RecentSearch(query = "hats", timestamp = 3), 2)
        assertEquals(listOf("hats", "bags"), koin.get<SearchQueryRepository>().getRecentlySearchedQueries(10).map { it.query })
    }
}
