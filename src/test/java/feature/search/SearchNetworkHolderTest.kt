/*
 * Builds the search network from the program's Koin modules, with the BFF client replaced by one
 * aimed at a local server. That server answers autocomplete with a fixed two-section body. Its
 * handler records each request's raw query and X-IXLERA-UUID header, so one test can check what a
 * search sends with and without a category and how the reply is parsed.
 */
package feature.search

import android.app.Application
import app.di.AppModules
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import bff.localBff
import com.sun.net.httpserver.HttpServer
import com.valvotra.api.model.APICategoryId
import com.valvotra.api.model.APIIxleraUUID
import com.valvotra.api.model.APIProductSearchQuery
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/**
 * The search autocomplete as the program's modules build it: the query, category and Ixlera UUID
 * go out as bare values, the reply's sections come back in order with their items' deeplinks; a
 * search without a category leaves the category out of the request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchNetworkHolderTest {

    @Test
    fun theSuggestionsComeBackBySectionAndASearchWithoutCategorySendsNone() {
        // Raw query string paired with the UUID header, one pair per request in arrival order.
        val requests = mutableListOf<Pair<String, String?>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/product/search/autocomplete") { exchange ->
            requests += exchange.requestURI.rawQuery to exchange.requestHeaders.getFirst("X-IXLERA-UUID")
            // The first section holds two items, one with a null quantity, and the second section
            // is empty, so both shapes are covered.
            val body = """{"footerCmsPage":null,"sections":[
                {"title":"Brands","items":[{"label":"<b>Sho</b>es Co","plainLabel":"Shoes Co","quantity":12,
                    "deepLink":"app://brand/7"},
                    {"label":"<b>Sho</b>eline","plainLabel":"Shoeline","quantity":null,"deepLink":"app://brand/9"}]},
                {"title":"Categories","items":[]}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // An isolated Koin application rather than the global one, so closing it in finally is all
        // the cleanup it needs.
        val koin = koinApplication {
            modules(ApplicationModule.module, app.market.AppModule.module, AppModules.appModule, module {
                // Declared after the program's modules, so this client takes the place of the one
                // they would build.
                single { localBff(server, get<MoshiHolder>()) }
            })
        }.koin
        try {
            val network = koin.get<SearchNetworkHolder>().searchNetwork

            val response = runBlocking {
                network.searchProducts(APICategoryId("women"), APIProductSearchQuery("sho"), APIIxleraUUID("u-1"))
            }
            // A null category drops the parameter entirely, leaving only the query.
            runBlocking { network.searchProducts(null, APIProductSearchQuery("boots"), APIIxleraUUID("u-2")) }

            // The UUID travels as a header, not in the query, and each value is sent bare.
            assertEquals(listOf("categoryId=women&query=sho" to "u-1", "query=boots" to "u-2"), requests)
            assertEquals(listOf("Brands", "Categories"), response.sections.map { it.title })
            val items = response.sections[0].items
            assertEquals(listOf("Shoes Co" to 12, "Shoeline" to null), items.map { it.plainLabel to it.quantity })
            // plainLabel is the markup-free text, while label keeps the bold tags as sent.
            assertEquals(listOf("<b>Sho</b>es Co", "<b>Sho</b>eline"), items.map { it.label })
            assertEquals(listOf("app://brand/7", "app://brand/9"), items.map { it.deepLink.value })
            assertEquals(0, response.sections[1].items.size)
        } finally {
            koin.close()  // else the modules' singletons (a client aimed at this server) outlive the test
            server.stop(0)
        }
    }
}
