/*
 * Checks that a signed-in customer's favourites are loaded into local storage and counted, and
 * that a refused add leaves them unchanged. Replies are set by GraphQL operation name, and the
 * stored token puts the calls on the customer path.
 */
package pl.jaltavik.data.repository

import android.app.Application
import cu.GetFavoritesCount
import bv.LoadRemoteCustomerFavorites
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.jaltavik.LocalGraphql
import pl.jaltavik.base.common.core.exception.EndpointException
import pl.jaltavik.data.proto.AuthDataStore
import ot.IsFavorite
import rs.AddProductToFavorites
import tv.GetAllCustomerFavorites

/** The favourites through the data module against a local GraphQL server: each operation's reply by its name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesRepositoryTest {

    private val graphql = LocalGraphql()
    private val replies = graphql.replies

    @After
    fun stop() = graphql.stop()

    @Test
    fun signedInCustomersFavoritesAreStoredAndARefusalAddsNothing() = runBlocking {
        val koin = graphql.koin()
        koin.get<AuthDataStore>().setToken("token")
        replies["AllCustomerFavorites"] =
            """{"data":{"customer":{"favoritesProductsPid":{"items":[{"node":{"id":"A1-38"}},{"node":{"id":"B2"}},null]}}}}"""
        koin.get<LoadRemoteCustomerFavorites>().loadRemoteCustomerFavorites()
        assertEquals(3, koin.get<GetFavoritesCount>().getFavoritesCount().first())
        assertEquals(listOf("A1", "B2", ""), koin.get<GetAllCustomerFavorites>().getAllCustomerFavorites().first())
        // Stored by the product id without its size.
        assertTrue(koin.get<IsFavorite>().isFavorite("A1").first())

        // A hasError result raises EndpointException even though data is present, and the
        // exception's message is the server's message.
        replies["AddProductToFavorites"] = """{"data":{"addProductToFavorites":{"hasError":true,"messages":["limit"]}}}"""
        val refused = assertThrows(EndpointException::class.java) {
            runBlocking { koin.get<AddProductToFavorites>().addProductToFavorites(listOf("C3")) }
        }
        assertEquals("limit", refused.message)
        // The count stays at 3, so nothing was stored for the refused product.
        assertEquals(3, koin.get<GetFavoritesCount>().getFavoritesCount().first())
    }
}
