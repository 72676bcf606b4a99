/*
 * Checks e-mail login from the program's Koin graph against a local HTTP server with login, cart
 * and current-user endpoints. Each login's outcome is chosen from the request body: an exact body
 * for Anna and keywords for the others. A successful login must leave the tokens in the session
 * cache, the user in the user cache, the marketing client signed in and the cart quantity fetched
 * again. The failed logins must leave no user cached.
 */
package app.auth2

import analytics.IxleraSimpleAuth
import android.app.Application
import app.cart5.CartRepository
import app.data.repository.SessionTokensCache
import app.data.repository.UserCache
import app.user.Email
import app.user.Password
import bff.pointBffAt
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import login2.PasswordFormFailure
import login2.SnackbarFailure
import loginresult.LoginSuccess
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.net.InetSocketAddress
import bff.reply

/**
 * The live graph's e-mail login: the session is stored and the user fetched (or, when the fetch
 * fails, made from the login), the marketing SDK signs the client in and the cart is fetched anew;
 * a wrong password is the password field's error, rejected credentials a snackbar, other failures
 * reach the caller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpUseCaseTest {
    /**
     * Builds the login reply: a minimal user with the given id, plus tokens whose access token is
     * the given value and whose expiry times are far in the future.
     */
    private fun credentials(id: String, token: String) = """{"user":{"id":"$id","email":"x","firstName":null,
        "lastName":null,"addresses":[],"defaultDeliveryAddressId":null,"defaultBillingAddressId":null,
        "loyaltyCardNumber":null,"jalreNoData":null},"userTokens":{"accessToken":"$token",
        "accessTokenExpirationTime":"2099-01-01T00:00:00Z","refreshToken":"r",
        "refreshTokenExpirationTime":"2099-01-01T00:00:00Z"}}"""

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/auth/login") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val (code, reply) = when {
                // An exact comparison is used here, so Anna's good login also pins the request
                // JSON to an email field followed by a password field.
                body == """{"email":"anna@x.pl","password":"good"}""" -> 200 to credentials("u1", "ta")
                "ben" in body -> 200 to credentials("u2", "tb")
                "wrong" in body -> 400 to
                    """{"title":"t","message":"m","fieldErrors":[{"field":"PASSWORD","errors":["Wrong password"]}]}"""
                "locked" in body -> 401 to """{"title":"Login failed","message":"Account locked"}"""
                else -> 500 to ""
            }
            reply(exchange, code, reply)
        }
        createContext("/api/cart") { exchange -> reply(exchange, 200, """{"cartId":"c1","cartQuantity":4,"storeCarts":[]}""") }
        // Only Anna's access token gets a user. Ben's token gets a 500, so his cached user must
        // come from the login itself; the test expects the e-mail he entered, not the reply's "x".
        createContext("/api/users/me") { exchange ->
            if (exchange.requestHeaders.getFirst("Authorization") == "Bearer ta") {
                reply(exchange, 200, """{"id":"u1","email":"anna@x.pl","firstName":"Anna",
                    "lastName":null,"addresses":[],"defaultDeliveryAddressId":null,"defaultBillingAddressId":null,
                    "loyaltyCardNumber":null,"jalreNoData":null}""")
            } else {
                reply(exchange, 500, "")
            }
        }
        start()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun loginsWrongPasswordAndRejection() {
        val app = pointBffAt(server)
        val koin = startKoin(KoinSetup(app, 1)).koin
        val signUp = koin.get<SignUpUseCase>()
        val users = koin.get<UserCache>()
        runBlocking {
            // Signed out, as the login screen is: a 401 then is the login's own answer.
            assertEquals(PasswordFormFailure("Wrong password"), signUp.signUp(Email("anna@x.pl"), Password("wrong")))
            // A 401 with a title and a message becomes a snackbar with the message first and the
            // title second.
            assertEquals(SnackbarFailure("Account locked", "Login failed"), signUp.signUp(Email("c@x.pl"), Password("locked")))
            val failed = runCatching { signUp.signUp(Email("d@x.pl"), Password("x")) }
            assertEquals(500, (failed.exceptionOrNull() as HttpException).code())
            // None of the three failed logins stored a user.
            assertEquals(null, users.loadUser())

            val cart = koin.get<CartRepository>()
            // Seeds a stale quantity, so the check below proves the cart was fetched again (the
            // server answers 4).
            cart.quantityFlow.value = 2
            assertEquals(LoginSuccess, signUp.signUp(Email("anna@x.pl"), Password("good")))
            // The new session's cart is fetched anew.
            assertEquals(4, cart.quantityFlow.value)
            assertEquals("ta", koin.get<SessionTokensCache>().getTokens()?.accessToken)
            assertEquals("Anna", users.loadUser()?.firstName?.value)
            // The pair holds the e-mail first and the user id second.
            assertEquals("anna@x.pl" to "u1", koin.get<IxleraSimpleAuth>().signedInClient)

            // A second login replaces the cached user with Ben's.
            assertEquals(LoginSuccess, signUp.signUp(Email("ben@x.pl"), Password("good")))
            assertEquals("ben@x.pl" to "u2", users.loadUser()?.let { it.email to it.id.value })
        }
    }
}
