package bff

import android.app.Application
import android.os.Bundle
import app.market.SessionTokensItem
import com.valvotra.api.model.APIProductId
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import services.FavouritesService
import signout.SessionTokensRepository
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live Koin graph builds the BFF Retrofit itself: a registered service's call reaches the
 * server of the bff.baseUrl setting with the headers HeaderInterceptor sets, and with the stored
 * access token once the user is signed in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BffLiveGraphTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun serviceCallCarriesTheBffHeaders() {
        val headers = CopyOnWriteArrayList<Map<String, String?>>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            headers += exchange.requestHeaders.keys.associate { it.lowercase() to exchange.requestHeaders.getFirst(it) } +
                ("path" to exchange.requestURI.path)
            val body = """{"items":[{"value":"p1"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            (app.applicationInfo.metaData ?: Bundle().also { app.applicationInfo.metaData = it })
                .putString("bff.baseUrl", "http://127.0.0.1:${server.address.port}/")
            val koin = startKoin(KoinSetup(app, 1)).koin
            val api = koin.get<FavouritesService>().api()
            runBlocking {
                assertEquals("p1", api.getFavouritesMinimal().items.single().value)
                koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2"))
                api.getFavouritesMinimal()
            }
            val (signedOut, signedIn) = headers
            assertEquals("/api/users/favourites/minimal", signedOut["path"])
            assertEquals("android", signedOut["x-platform"])
            assertEquals("mobile", signedOut["x-channel"])
            assertEquals("x3", signedOut["x-scope"])
            assertTrue(signedOut["user-agent"]!!.startsWith("ShopApp/"))
            assertEquals(signedOut["x-instance-id"], signedIn["x-instance-id"])
            assertTrue(signedOut["x-request-id"] != signedIn["x-request-id"])
            assertNull(signedOut["authorization"])
            assertEquals("Bearer access", signedIn["authorization"])
            // API value types in the path go out as their bare values (ValueConverterFactory).
            runBlocking { api.addFavourite(APIProductId("p 1")) }
            assertEquals("/api/users/favourites/p 1", headers.last()["path"])
        } finally {
            server.stop(0)
        }
    }
}
