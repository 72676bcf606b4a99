package bff

import android.app.Application
import app.favourites.FavouriteProductIdStore
import app.favourites.sync.FavouritesLoader
import app.market.SessionTokensItem
import app.data.repository.DefaultCategoryPreference
import app.data.repository.DefaultMarketCodePreference
import app.markets.AppConfigRepository
import app.update2.AppUpdateConfig
import appupdate.AppUpdateConfigStore
import app.pricing.ProductId
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.valvotra.api.model.APIProductId
import koin.KoinSetup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import services.FavouritesService
import signout.SessionTokensRepository
import java.net.InetSocketAddress
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live Koin graph builds the BFF Retrofit itself: a registered service's call reaches the
 * server of the bff.baseUrl setting with the headers HeaderInterceptor sets, and with the stored
 * access token once the user is signed in; a refused access token is refreshed once, also for
 * calls refused at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BffLiveGraphTest {
    private val requests = CopyOnWriteArrayList<Map<String, String?>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Starts the server with [reply] (status and body for each request) and the live graph pointed at it. */
    private fun start(reply: (HttpExchange) -> Pair<Int, String>): Koin {
        server.createContext("/") { exchange ->
            requests += exchange.requestHeaders.keys.associate { it.lowercase() to exchange.requestHeaders.getFirst(it) } +
                ("path" to exchange.requestURI.path)
            val (status, text) = reply(exchange)
            val body = text.toByteArray()
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = pointBffAt(server)
        return startKoin(KoinSetup(app, 1)).koin
    }

    /** Refuses the access token "access", answers the refresh with "new" and any other call with one favourite. */
    private val refreshingServer: (HttpExchange) -> Pair<Int, String> = { exchange ->
        when {
            exchange.requestURI.path == "/api/auth/refresh-token" -> 200 to """{"accessToken":"new",
                "accessTokenExpirationTime":"2030-01-01T00:00:00Z","refreshToken":"refresh2",
                "refreshTokenExpirationTime":"2031-01-01T00:00:00Z"}"""
            exchange.requestHeaders.getFirst("Authorization") == "Bearer access" -> 401 to ""
            else -> 200 to """{"items":["p1"]}"""
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun serviceCallCarriesTheBffHeaders() {
        val koin = start { 200 to """{"items":["p1"]}""" }
        val api = koin.get<FavouritesService>().api()
        runBlocking {
            assertEquals("p1", api.getFavouritesMinimal().items.single().value)
            koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2"))
            // The update config in force names its version to the server (AppConfigStore).
            koin.get<AppUpdateConfigStore>().save(AppUpdateConfig(Date(0), false, null, null, "v7"))
            api.getFavouritesMinimal()
        }
        val (signedOut, signedIn) = requests
        assertEquals("/api/users/favourites/minimal", signedOut["path"])
        assertEquals("android", signedOut["x-platform"])
        assertEquals("mobile", signedOut["x-channel"])
        assertEquals("x3", signedOut["x-scope"])
        assertTrue(signedOut["user-agent"]!!.startsWith("ShopApp/"))
        assertEquals(signedOut["x-instance-id"], signedIn["x-instance-id"])
        assertTrue(signedOut["x-request-id"] != signedIn["x-request-id"])
        assertNull(signedOut["authorization"])
        assertEquals("Bearer access", signedIn["authorization"])
        assertNull(signedOut["x-app-config-version"])
        assertEquals("v7", signedIn["x-app-config-version"])
        // API value types in the path go out as their bare values (ValueConverterFactory).
        runBlocking { api.addFavourite(APIProductId("p 1")) }
        assertEquals("/api/users/favourites/p 1", requests.last()["path"])
    }

    @Test
    fun selectedMarketAndCategoryAreNamedInTheHeaders() {
        val koin = start { exchange ->
            if (exchange.requestURI.path != "/api/app-config") 200 to """{"items":["p1"]}"""
            else 200 to """{"appUpdateConfig":{"hardExpirationDate":"2030-01-01T00:00:00Z"},"markets":[{"name":"Shop",
                "baseUrl":"http://127.0.0.1:${server.address.port}/","logo":{"url":"l","type":"IMAGE"},"country":"C",
                "countryCode":"PL","vatIdPrefix":"V","payuLanguageCode":"pl","marketLabel":"Polska","flag":{"url":"f","type":"IMAGE"},
                "currency":"PLN","phonePrefix":"+48","currencyDecimalSeparator":",","market":"pl","locale":"pl_PL",
                "services":[],"hasOnlyOneMerchant":false,"ixleraApiKey":"k","basePriceDisplayType":"HINT","mainCategories":[{"type":"women","categoryId":"c1"}],
                "urlRules":{"allowUrlRegex":".*","requiresAuthRegex":"/a"},"vatKeyboardLayout":"T","countryCodeKeyboardLayout":"T",
                "mapConfig":{"centerCoordinates":{"latitude":"52","longitude":"21"},"latitudeDelta":"1","longitudeDelta":"2"}}]}"""
        }
        runBlocking {
            koin.get<AppConfigRepository>().fetchAppConfig()
            koin.get<DefaultMarketCodePreference>().write("pl")
            koin.get<DefaultCategoryPreference>().write("c1")
            koin.get<FavouritesService>().api().getFavouritesMinimal()
        }
        // The market, its language and the chosen category go with each call once a market is selected (HeaderInterceptor).
        assertNull(requests.first()["x-market"])
        assertEquals("pl", requests.last()["x-market"])
        assertEquals("pl_PL", requests.last()["x-app-locale"])
        assertNull(requests.first()["x-client-category"])
        assertEquals("women", requests.last()["x-client-category"])
    }

    @Test
    fun rejectedAccessTokenIsRefreshedAndTheCallSentAgain() {
        val koin = start(refreshingServer)
        val tokens = koin.get<SessionTokensRepository>()
        runBlocking {
            tokens.save(SessionTokensItem("access", 1, "1", "refresh", "2"))
            assertEquals("p1", koin.get<FavouritesService>().api().getFavouritesMinimal().items.single().value)
            assertEquals("refresh2", tokens.getTokens()!!.refreshToken)
        }
        assertEquals(listOf("/api/users/favourites/minimal", "/api/auth/refresh-token", "/api/users/favourites/minimal"),
            requests.map { it["path"] })
        assertEquals("Bearer new", requests.last()["authorization"])
    }

    @Test
    fun fiveCallsRefusedAtOnceAreAnsweredAfterOneRefresh() {
        // Five calls fill the BFF dispatcher's places for the host while they wait for the refresh (AuthProvider).
        val koin = start(refreshingServer)
        runBlocking {
            koin.get<SessionTokensRepository>().save(SessionTokensItem("access", 1, "1", "refresh", "2"))
            val api = koin.get<FavouritesService>().api()
            val items = withTimeout(15_000) { List(5) { async(Dispatchers.IO) { api.getFavouritesMinimal() } }.awaitAll() }
            assertEquals(List(5) { "p1" }, items.map { it.items.single().value })
        }
        assertEquals(1, requests.count { it["path"] == "/api/auth/refresh-token" })
    }

    @Test
    fun rejectedRefreshTokenEndsTheSession() {
        // Every call with the old access token, the refresh call too, is refused.
        val koin = start { exchange -> if (exchange.requestHeaders.getFirst("Authorization") == "Bearer access") 401 to "" else 200 to "" }
        val tokens = koin.get<SessionTokensRepository>()
        runBlocking {
            tokens.save(SessionTokensItem("access", 1, "1", "refresh", "2"))
            koin.get<FavouriteProductIdStore>().addFavourite(ProductId("p1"))
            val error = withTimeout(15_000) { runCatching { koin.get<FavouritesService>().api().getFavouritesMinimal() }.exceptionOrNull() }
            // The refused refresh ends the session (SessionTokenManager) and the call fails as refused.
            assertEquals(401, (error as HttpException).code())
            assertNull(tokens.getTokens())
            // It ends as a sign-out does (the offline sign-out): the account's favourites are gone too.
            assertEquals(emptySet<ProductId>(), koin.get<FavouriteProductIdStore>().favouriteIds.value)
        }
        assertEquals(listOf("/api/users/favourites/minimal", "/api/auth/refresh-token"), requests.map { it["path"] })
    }

    @Test
    fun favouritesLoaderTakesTheIdsWithTheFirstPageOnly() {
        var idsFail = false
        val koin = start { exchange ->
            when {
                !exchange.requestURI.path.endsWith("/minimal") ->
                    200 to """{"pagingInfo":{"offset":0,"nextOffset":null},"productsCount":7,"items":[]}"""
                idsFail -> 500 to ""
                else -> 200 to """{"items":["p1","p2"]}"""
            }
        }
        val loader = koin.get<FavouritesLoader>()
        runBlocking {
            // The first page counts the ids it fetched and stores them; a later page counts the reply's total.
            assertEquals(2, loader.loadFavourites(0).favouritesQuantity)
            assertEquals(setOf(ProductId("p1"), ProductId("p2")), koin.get<FavouriteProductIdStore>().favouriteIds.value)
            // The ids counted are the ids stored: one request for them.
            assertEquals(1, requests.count { it["path"]!!.endsWith("/minimal") })
            assertEquals(7, loader.loadFavourites(1).favouritesQuantity)
            idsFail = true
            assertEquals(7, loader.loadFavourites(0).favouritesQuantity)
        }
    }
}
