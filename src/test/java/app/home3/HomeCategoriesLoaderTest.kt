/*
 * Runs the home loader against a local HttpServer that serves five marketing bars, then checks
 * which bars survive the visibility rules and whether each call reaches the server or is answered
 * from OkHttp's disk cache. The first test builds its own Koin application from the program's
 * modules plus an inline module that hands the BFF providers a cached client and the local
 * server's base URL. The second test starts the global Koin through KoinSetup and reads one large
 * page from five coroutines at once. The first server's handler counts hits and reads a mutable
 * status, so the order of the loader calls and status changes matters.
 */
package app.home3

import android.app.Application
import app.cms2.CmsMarketingBarData
import app.di11.MoshiHolder
import app.feature.di.ApplicationModule
import app.lazy2.Failure
import app.lazy2.Success
import bff.BffOkHttpProvider
import bff.BffRetrofitProvider
import bff.pointBffAt
import bffclient.BffClientCreator
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import serverconfig.ServerBaseConfigProvider
import java.io.File
import java.net.InetSocketAddress

/**
 * The home loader as the program's module builds it: hidden components are dropped (a rule without
 * one of its dates is open on that side), a refresh asks the server past the HTTP cache, and a
 * server error comes back as Failure; pages read at once keep their dates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeCategoriesLoaderTest {

    /**
     * Builds one component's JSON. The rules text is pasted raw after the title, so it must begin
     * with a comma; the empty default gives a bar with no visibleRules, e.g. bar("Sale") gives
     * {"cmsType":"MARKETING_BAR","title":"Sale"}.
     */
    private fun bar(title: String, rules: String = "") =
        """{"cmsType":"MARKETING_BAR","title":"$title"$rules}"""

    @Test
    fun loadsTheVisibleHomeComponentsAndFailsOnAServerError() {
        // The handler lambda captures both variables: each request reads status when it answers
        // and adds to hits, so changing status later affects only the requests made after the
        // change.
        var status = 200
        var hits = 0
        // Port 0 lets the system pick a free port, which server.address.port reads back when the
        // base URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/cms/home") { exchange ->
            hits++
            val expired = ""","visibleRules":{"fromDate":"2000-01-01T00:00:00Z","toDate":"2001-01-01T00:00:00Z"}"""
            val openStart = ""","visibleRules":{"toDate":"2100-01-01T00:00:00Z"}"""
            val openEnd = ""","visibleRules":{"fromDate":"2000-01-01T00:00:00Z"}"""
            // Items are served in this order, so the expected titles are the same list with "Old"
            // removed.
            val body = """{"items":[${bar("Sale")},${bar("Old", expired)},${bar("Until", openStart)},${bar("Since", openEnd)},${bar("New in")}]}""".toByteArray()
            // max-age=600 keeps the reply fresh in OkHttp's cache, so the second unbusted load is
            // answered without a request and hits stays at 1.
            exchange.responseHeaders.add("Cache-Control", "max-age=600")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // createTempFile reserves a unique name; deleting the file and calling mkdirs turns
            // that name into the cache directory. The cache size is 1L shl 20, i.e. 1,048,576
            // bytes.
            val cacheDir = File.createTempFile("http", "cache").apply { delete(); mkdirs() }
            val client = OkHttpClient.Builder().cache(Cache(cacheDir, 1L shl 20)).build()
            // The creator is how the cached client reaches BffOkHttpProvider; image requests get a
            // separate plain client.
            val creator = object : BffClientCreator {
                override fun createOkHttpClient() = client
                override fun createOkHttpClientForImageRequests() = OkHttpClient()
            }
            val koin = koinApplication {
                androidContext(RuntimeEnvironment.getApplication())
                modules(ApplicationModule.module, app.market.AppModule.module, module {
                    single { BffOkHttpProvider(creator) }
                    single {
                        BffRetrofitProvider(get(), ServerBaseConfigProvider("http://127.0.0.1:${server.address.port}/"),
                            get<MoshiHolder>())
                    }
                })
            }.koin
            // The loader comes from this local Koin instance rather than the global one, so this
            // test has no stopKoin to run.
            val loader = koin.get<HomeCategoriesLoader>()

            // The cast throws a ClassCastException if the first load returns anything other than
            // Success, which fails the test at this line.
            val page = runBlocking { loader.loadVisibleCategories(bustCache = false) } as Success
            assertEquals(listOf("Sale", "Until", "Since", "New in"), page.data.items.map { (it as CmsMarketingBarData).title })
            // Same arguments as the first load; only the hit count below shows whether the server
            // was asked.
            runBlocking { loader.loadVisibleCategories(bustCache = false) }
            assertEquals(1, hits)

            // bustCache = true has to reach the server even though the cache still holds a fresh
            // entry: hits becomes 2, and the 500 reply comes back as Failure.
            status = 500
            val failed = runBlocking { loader.loadVisibleCategories(bustCache = true) }
            assertEquals(2, hits)
            assertTrue(failed is Failure)
        } finally {
            // A delay of 0 stops the server without waiting for open exchanges to finish.
            server.stop(0)
        }
    }

    /**
     * Dated replies read at once (the home's page beside the club's points, say) go through the program's one date
     * adapter: every page keeps its open components (a date read wrong hid one or failed the page).
     */
    @Test
    fun pagesReadAtOnceKeepTheirComponentsDates() {
        // The two dates use different forms, one with Z and one with a +01:00 offset, and together
        // they give a window that is open now.
        val rules = ""","visibleRules":{"fromDate":"2000-01-01T00:00:00Z","toDate":"2100-01-01T00:00:00+01:00"}"""
        // Each page carries a thousand bars with two dates each, so the five concurrent reads all
        // spend time in date parsing.
        val body = """{"items":[${List(1000) { bar("B$it", rules) }.joinToString(",")}]}""".toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/cms/home") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val loader = startKoin(KoinSetup(pointBffAt(server), 1)).koin.get<HomeCategoriesLoader>()
            // Dispatchers.IO runs the five loads on pool threads, so they can parse at the same
            // time.
            val pages = runBlocking { List(5) { async(Dispatchers.IO) { loader.loadVisibleCategories(bustCache = false) } }.awaitAll() }
            // A Failure is mapped to an empty list, i.e. size 0, so the assertion shows which of
            // the five pages failed or lost components.
            assertEquals(List(5) { 1000 }, pages.map { ((it as? Success)?.data?.items ?: emptyList<Any>()).size })
        } finally {
            stopKoin()
            server.stop(0)
        }
    }
}
