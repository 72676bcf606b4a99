package app.auth2

import analytics.IxleraSimpleAuth
import android.app.Application
import android.os.Bundle
import app.cart5.CartRepository
import app.data.repository.SessionTokensCache
import app.data.repository.UserCache
import app.user.Email
import app.user.UserId
import auth.AuthTokens
import com.sun.net.httpserver.HttpServer
import koin.KoinSetup
import kotlinx.coroutines.runBlocking
import login2.UserCredentials
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the live graph's SimpleAuthLogin does after a login: it keeps the tokens, takes the user
 * from the BFF (or, when that fetch fails, builds it from the login's id and e-mail), stores it,
 * signs the client in to the marketing SDK and refreshes the cart of the new session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleAuthLoginTest {
    private val paths = CopyOnWriteArrayList<String>()
    private var userStatus = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            paths += exchange.requestURI.path
            val (status, body) = when (exchange.requestURI.path) {
                "/api/users/me" -> userStatus to USER
                else -> 200 to """{"cartId":"c1","cartQuantity":4,"storeCarts":[]}"""
            }
            val bytes = if (status == 200) body.toByteArray() else ByteArray(0)
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    @Test
    fun aLoginStoresTheUserSignsTheClientInAndRefreshesTheCart() {
        val app = RuntimeEnvironment.getApplication()
        (app.applicationInfo.metaData ?: Bundle().also { app.applicationInfo.metaData = it })
            .putString("bff.baseUrl", "http://127.0.0.1:${server.address.port}/")
        val koin = startKoin(KoinSetup(app, 1)).koin
        val login = koin.get<SimpleAuthLogin>()
        val cart = koin.get<CartRepository>()
        fun credentials(id: String) = UserCredentials(UserId(id), AuthTokens("access-$id", "1", "refresh-$id", "2"))
        runBlocking {
            cart.quantityFlow.value = 2
            login.loginWithSimpleAuth(credentials("u1"), Email("typed@example.com"))
            assertEquals("access-u1", koin.get<SessionTokensCache>().getTokens()!!.accessToken)
            assertEquals("ann@example.com" to "u1", koin.get<IxleraSimpleAuth>().signedInClient)
            assertEquals("u1", koin.get<UserCache>().loadUser()!!.id.value)
            assertEquals(listOf("/api/users/me", "/api/cart"), paths)
            assertEquals(4, cart.quantityFlow.value)

            // The user fetch fails: the user is the login's id with the e-mail typed in.
            userStatus = 500
            login.loginWithSimpleAuth(credentials("u2"), Email("bob@example.com"))
            assertEquals("bob@example.com" to "u2", koin.get<IxleraSimpleAuth>().signedInClient)
            assertEquals("bob@example.com", koin.get<UserCache>().loadUser()!!.email)
        }
    }

    private companion object {
        const val USER = """{"id":"u1","email":"ann@example.com","firstName":"Ann",
            "lastName":null,"addresses":[],"defaultDeliveryAddressId":null,"defaultBillingAddressId":null,
            "loyaltyCardNumber":null,"jalreNoData":null}"""
    }
}
