/*
 * Starts a JDK HttpServer on a free loopback port, points the data module's Koin graph at it
 * through the application's api.baseUrl meta-data, and resolves the repository from that graph.
 * The handler records each report request as its path plus raw body and answers with the mutable
 * status. The test checks the wire format and order of the two report kinds, then raises the
 * status to see a refused report surface as an exception.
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
import pl.jaltavik.data.di.DataStoreModule
import retrofit2.HttpException

/** Ad view and click reports through the data module against a local ads API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingAdsRepositoryTest {

    /**
     * Status the handler answers with. It is read on each request, so changing it affects only
     * later calls.
     */
    private var status = 204
    /**
     * Each entry is "path body", and the assertions split it at the first space.
     */
    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/ads/report") { exchange ->
            requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString()
            // A response length of -1 tells HttpServer that no body follows.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun seenAdsGoInOneReportAndAClickAloneAndARefusedReportFails() = runBlocking {
        val application = RuntimeEnvironment.getApplication()
        // Written before the repository is resolved, so the client it is built with targets this
        // server's port.
        application.applicationInfo.metaData = Bundle().apply { putString("api.baseUrl", "http://127.0.0.1:${server.address.port}/") }
        val repository = koinApplication { androidContext(application); modules(DataStoreModule.module) }.koin.get<TrackingAdsRepositoryImpl>()
        repository.reportAdViews(listOf("https://ads/1", "https://ads/2"))
        repository.reportAdClick("https://ads/1")
        // Both viewed ads travel in one views request, and the click goes alone in a second
        // request, in call order.
        assertEquals(listOf("/api/ads/report/views", "/api/ads/report/click"), requests.map { it.substringBefore(' ') })
        assertEquals("/api/ads/report/views {\"viewedAds\":[\"https://ads/1\",\"https://ads/2\"]}", requests[0])
        assertEquals("/api/ads/report/click {\"clickedAd\":\"https://ads/1\"}", requests[1])
        status = 400
        // assertThrows takes a plain block, so the suspending call is wrapped in its own
        // runBlocking. With status 400 the call throws HttpException instead of returning.
        assertThrows(HttpException::class.java) { runBlocking { repository.reportAdClick("https://ads/3") } }
        // Ends the block with Unit so runBlocking returns Unit, as a JUnit test method must return
        // nothing.
        Unit
    }
}
