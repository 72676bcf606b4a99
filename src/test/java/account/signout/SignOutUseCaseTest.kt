/*
 * Runs the real Koin graph against a local HTTP server that answers login, logout and the user
 * endpoint. It signs two users up in turn, fills state for each, signs out and checks that
 * everything is cleared. Finally it checks which logout requests reached the server.
 */
package account.signout

import analytics.IxleraSimpleAuth
import analytics.properties.StateHolder
import android.app.Application
import app.auth2.SignUpUseCase
import app.club.UnknownStatus
import app.club.UnsupportedStatus
import app.club2.FundsStatusStore
import app.data.repository.SessionTokensCache
import app.data.repository.UserCache
import app.favourites.FavouriteProductIdStore
import app.pricing.ProductId
import app.user.Email
import app.user.Password
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import bff.reply

/**
 * The live graph's sign-out: the server's session is ended while tokens exist (a failed logout is
 * ignored), then tokens, user, favourites, the club's cashback state and funds status and the marketing
 * SDK's client are cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignOutUseCaseTest {
    /**
     * The Authorization header of each logout request, in arrival order.
     */
    private val logouts = mutableListOf<String?>()
    /**
     * Bound to loopback on a free port that the system chooses.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/auth/login") { exchange ->
            val id = if ("anna" in exchange.requestBody.readBytes().decodeToString()) "u1" else "u2"
            reply(exchange, 200, """{"user":{"id":"$id","email":"x","firstName":null,"lastName":null,
                "addresses":[],"defaultDeliveryAddressId":null,"defaultBillingAddressId":null,"loyaltyCardNumber":null,
                "jalreNoData":null},"userTokens":{"accessToken":"t$id","accessTokenExpirationTime":"2099-01-01T00:00:00Z",
                "refreshToken":"r","refreshTokenExpirationTime":"2099-01-01T00:00:00Z"}}""")
        }
        createContext("/api/auth/logout") { exchange ->
            val auth = exchange.requestHeaders.getFirst("Authorization").also { logouts += it }
            // Only tu1's logout succeeds, so ben's sign-out meets a 500 that the use case must
            // ignore.
            reply(exchange, if (auth == "Bearer tu1") 200 else 500, "")
        }
        // The user endpoint always fails with 500.
        createContext("/api/users/me") { exchange -> reply(exchange, 500, "") }
        start()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun signOutsAfterLogins() {
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val signOut = koin.get<SignOutUseCase>()
        val favourites = koin.get<FavouriteProductIdStore>()
        val funds = koin.get<FundsStatusStore>()
        runBlocking {
            for (email in listOf("anna@x.pl", "ben@x.pl")) {
                // Each pass signs up a new user, so the second pass starts from the state the
                // first sign-out left.
                koin.get<SignUpUseCase>().signUp(Email(email), Password("p"))
                koin.get<StateHolder>().stateFlow.value = "cashback"
                favourites.addFavourite(ProductId("p1"))
                // Set away from UnsupportedStatus, so the check below proves that sign-out reset
                // it.
                funds.fundsStatus.value = UnknownStatus
                // The marketing client is signed in with the e-mail before sign-out.
                assertEquals(email, koin.get<IxleraSimpleAuth>().signedInClient?.first)
                signOut.signOut()
                assertEquals(null, koin.get<SessionTokensCache>().getTokens())
                assertEquals(null, koin.get<UserCache>().loadUser())
                assertEquals(null, koin.get<StateHolder>().stateFlow.value)
                // The favourites and the club's funds status of the account are gone as well.
                assertEquals(emptySet<ProductId>() to UnsupportedStatus,
                    favourites.favouriteIds.value to funds.fundsStatus.value)
                assertEquals(null, koin.get<IxleraSimpleAuth>().signedInClient)
            }
            // Ben's logout failed on the server and was ignored; signed out, no request is made.
            signOut.signOut()
            assertEquals(listOf("Bearer tu1", "Bearer tu2"), logouts)
        }
    }
}
