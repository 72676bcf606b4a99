/*
 * Loads the category tree from a local REST server. The test sets the server's status and body
 * through reply, and every request URI is recorded. The Koin graph finds the server through the
 * api.baseUrl metadata on the Robolectric application. A 500 reply must raise EndpointException
 * and keep nothing, so the next call requests again. After a good load, the top list holds the
 * root's children, and a subcategory lookup is answered without another request.
 */
package pl.jaltavik.data.repository

import android.app.Application
import android.os.Bundle
import com.sun.net.httpserver.HttpServer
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
import pl.jaltavik.data.di.DataStoreModule
import provider.CategoriesProvider
import repository.CategoryRepository

/** The category tree through the data module against a local REST server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryRepositoryTest {

    private val requests = mutableListOf<String>()
    /**
     * Starts as a server error so that the first load fails; the test swaps in a good body before
     * the second load.
     */
    private var reply = 500 to "{}"
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address when the
     * base URL is built.
     */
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

    @After
    fun stop() = server.stop(0)

    /**
     * Builds one category item in the REST shape; a null parent is written as JSON null, and any
     * other parent is quoted.
     */
    private fun category(code: String, label: String, parent: String?, children: String = "") =
        """{"code":"$code","products_count":3,"translations":{"pl_PL":{"label":"$label","url":"/$code"}},"children":[$children],"parent":${parent?.let { "\"$it\"" }}}"""

    @Test
    fun aFailedLoadKeepsNothingAndTheNextReadFoldsTheTreeUnderTheRoot() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        application.applicationInfo.metaData = Bundle().apply { putString("api.baseUrl", "http://127.0.0.1:${server.address.port}/") }
        val koin = koinApplication { androidContext(application); modules(DataStoreModule.module) }.koin

        val failure = assertThrows(EndpointException::class.java) { runBlocking { koin.get<CategoryRepository>().getCategories() } }
        assertEquals("500", failure.errors.single().code)

        val shoes = category("shoes", "Buty", "women")
        // Root is the only category without a parent; women holds shoes as a child, and shoes is
        // also listed flat.
        reply = 200 to """{"items":[${category("root", "Sklep", null)},${category("women", "Kobiety", "root", shoes)},""" +
            """${category("men", "Mężczyźni", "root")},$shoes]}"""
        val categories = koin.get<CategoryRepository>().getCategories()
        assertEquals(listOf("women" to "Kobiety", "men" to "Mężczyźni"), categories.map { it.code to it.label })
        assertEquals(listOf("shoes"), categories.first().children.map { it.code })
        assertEquals("/jaltavik/categories?channel=pl_PL&currency=PLN&per_page=1000", requests.last())
        assertEquals(listOf("Buty"), koin.get<CategoriesProvider>().getSubCategories("women").map { it.label })
        // There was one failed request and one good request, so the subcategory lookup reused the
        // loaded tree.
        assertEquals(2, requests.size)
    }
}
