/*
 * Drives sign-in, sign-out and password reset against a local GraphQL server whose replies are set
 * per operation name before each call. A refused login must leave the token empty. A good login
 * stores the token, and then the favourites count and the customer taken from the later replies.
 * Logout must clear the token, user, favourites and cart locally at once. The server's logout call
 * runs in the background, so the test waits for it through the seen hook, which records each
 * Logout request's Authorization header.
 */
package pl.jaltavik.data.repository

import android.app.Application
import cu.GetFavoritesCount
import domain.AuthRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.LocalGraphql
import pl.jaltavik.base.common.core.exception.EndpointException
import pl.jaltavik.data.proto.AuthDataStore
import pl.jaltavik.data.proto.CartDataStore
import pl.jaltavik.data.proto.UserDataStore

/** Signing in and out through the data module against a local GraphQL server: each operation's reply by its name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryTest {

    /**
     * Filled on the server's handler thread and read on the test thread, so every access takes its
     * lock.
     */
    private val logoutTokens = mutableListOf<String?>()
    private val graphql = LocalGraphql(seen = { name, exchange ->
        if (name == "Logout") synchronized(logoutTokens) { logoutTokens += exchange.requestHeaders.getFirst("Authorization") }
    })
    private val replies = graphql.replies

    @After
    fun stop() = graphql.stop()

    @Test
    fun signInStoresTheTokenUserAndFavoritesAndSignOutForgetsThem() = runBlocking {
        val koin = graphql.koin()
        val auth = koin.get<AuthRepository>()
        val token = koin.get<AuthDataStore>().token

        replies["Login"] = """{"errors":[{"message":"Wrong password","extensions":{"code":"UNAUTHENTICATED"}}],"data":null}"""
        // An errors array with null data comes out as an EndpointException that carries the
        // server's message.
        val refused = assertThrows(EndpointException::class.java) { runBlocking { auth.login("ala@example.com", "bad") } }
        assertEquals("Wrong password", refused.message)
        assertEquals("", token.first())

        replies["Login"] = """{"data":{"login":{"token":"T1"}}}"""
        replies["AllCustomerFavorites"] = """{"data":{"customer":{"favoritesProductsPid":{"items":[{"node":{"id":"A1-38"}},{"node":{"id":"B2"}}]}}}}"""
        replies["GetCustomer"] = """{"data":{"customer":{"uuid":"u1","email":"ala@example.com","firstName":"Ala","lastName":"Nowak","addresses":[]}}}"""
        auth.login("ala@example.com", "good")
        assertEquals("T1", token.first())
        // The two favourite items in the reply, read during login, give a count of 2.
        assertEquals(2, koin.get<GetFavoritesCount>().getFavoritesCount().first())
        assertEquals("Nowak", koin.get<UserDataStore>().getUser().first().lastName)

        val cart = koin.get<CartDataStore>()
        cart.saveCartId("c1")
        cart.saveCartProductsCount(3)
        replies["Logout"] = """{"data":{"logout":true}}"""
        auth.logout()
        // The customer's cart id and its products count are forgotten with the user.
        assertEquals("" to 0, cart.getCartId().first() to cart.getCartProductsCount().first())
        assertEquals("", token.first())
        assertEquals(0, koin.get<GetFavoritesCount>().getFavoritesCount().first())
        assertEquals("", koin.get<UserDataStore>().getUser().first().email)
        // The server is told in the background, with the token the user had.
        val until = System.currentTimeMillis() + 10_000
        while (synchronized(logoutTokens) { logoutTokens.isEmpty() } && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(listOf("Bearer T1"), synchronized(logoutTokens) { logoutTokens.toList() })

        replies["ResetPassword"] = """{"data":{"resetPassword":false}}"""
        // A false reset result with no errors array still counts as a failure, reported under the
        // code RESET_PASSWORD_FAIL.
        val notSent = assertThrows(EndpointException::class.java) { runBlocking { auth.resetPassword("nobody@example.com") } }
        assertEquals("RESET_PASSWORD_FAIL", notSent.errors.single().code)
    }
}
