/*
 * Runs club sign-up against a local HTTP stub that answers every path. The refresh-token path gets
 * a fresh token pair, and every other path gets a joined club payload. The Koin graph is built on
 * the app that pointBffAt aims at the stub, so the sign-up object, user cache and token repository
 * come from one graph and share storage. fetchClubData is called twice: first with no user or
 * tokens, then after saving both. The test then checks what reached the stub and what was stored.
 */
package club.lanvotro

import android.app.Application
import app.data.repository.UserCache
import app.jalreno.ClubStatus
import app.jalreno.JoinStatus
import app.market.SessionTokensItem
import app.user.User
import app.user.UserId
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import signout.SessionTokensRepository
import java.net.InetSocketAddress

/**
 * The live graph's club sign-up registers the phone number with the BFF; signed in, the stored
 * user takes the club data and the session tokens are refreshed; signed out, nothing is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceFormatterTest {
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 takes the system default; stop
     * shuts the server down after each test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() {
        // Koin is global, so it is stopped after each test to let the next test start its own
        // graph.
        stopKoin()
        server.stop(0)
    }

    @Test
    fun registersAndRefreshesSignedInSession() {
        val paths = mutableListOf<String>()
        val registered = mutableListOf<String>()
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            // Register request bodies are kept in call order, so the final check can see which
            // number each call sent.
            if (exchange.requestURI.path == "/api/valvotra-club/register") registered += exchange.requestBody.readBytes().decodeToString()
            val body = (if (exchange.requestURI.path == "/api/auth/refresh-token") """{"accessToken":"new",
                "accessTokenExpirationTime":"2030-01-01T00:00:00Z","refreshToken":"refresh2",
                "refreshTokenExpirationTime":"2031-01-01T00:00:00Z"}"""
            else """{"jalreNoData":{"id":"c1","email":null,"type":"STANDARD","hasPhoneNumber":true},"result":"JOINED"}""")
                .toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val signUp = koin.get<PriceFormatter>()
        val users = koin.get<UserCache>()
        val tokens = koin.get<SessionTokensRepository>()
        runBlocking {
            // With nothing saved, the call still registers and returns the joined result, but it
            // writes to neither store and calls no other path.
            val signedOut = signUp.fetchClubData("+48500100200")!!
            assertEquals(JoinStatus.Joined, signedOut.result)
            assertNull(users.loadUser())
            assertNull(tokens.getTokens())
            assertEquals(listOf("/api/valvotra-club/register"), paths)

            users.save(User(UserId("u1"), "ann@example.com"))
            tokens.save(SessionTokensItem("access", 1, "1", "refresh", "2"))
            // Now that a user and tokens exist, the same call also writes the club data onto the
            // stored user and goes to the refresh path, whose reply replaces both tokens.
            signUp.fetchClubData("+48500100201")
            assertEquals(ClubStatus.STANDARD, users.loadUser()!!.clubData!!.type)
            assertEquals("refresh2", tokens.getTokens()!!.refreshToken)
            assertEquals("new", tokens.getTokens()!!.accessToken)
        }
        // Three requests in all: two registers and one refresh.
        assertEquals(3, paths.size)
        assertEquals(listOf("+48500100200", "+48500100201").map { "{\"smsCode\":\"$it\"}" }, registered)
        assertEquals("/api/auth/refresh-token", paths.last { it != "/api/valvotra-club/register" })
    }
}
