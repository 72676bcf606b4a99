/*
 * Exercises a guest cart and its merge into a signed-in customer's cart, with GraphQL replies
 * keyed by operation name and the request bodies kept for checks. Loading the products count opens
 * a guest cart and stores its id. Later reads reuse that id, and a NO_SUCH_ENTITY error on a cart
 * operation drops it. When a guest id is stored together with a token, the repository fetches the
 * customer cart, merges the guest cart into it and forgets the guest id.
 */
package pl.jaltavik.data.repository

import android.app.Application
import cu.CartRepositoryState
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
import pl.jaltavik.data.proto.CartDataStore
import pl.jaltavik.base.common.core.model.ProductWithVariant
import rp.CartItem
import sp.CartRepository
import tv.CartRepositoryProducts

/** A guest's cart through the data module against a local GraphQL server: each operation's reply by its name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartRepositoryTest {

    private val graphql = LocalGraphql()
    private val replies = graphql.replies
    private val requests = graphql.requests

    @After
    fun stop() = graphql.stop()

    @Test
    fun guestCartIsOpenedCountedAndDroppedWhenTheServerNoLongerHasIt() = runBlocking {
        val koin = graphql.koin()
        val cartDataStore = koin.get<CartDataStore>()
        replies["CreateEmptyCart"] = """{"data":{"createEmptyCart":"g1"}}"""
        // The quantities 2.0 and 1.0 add up to a count of 3, and the null item is skipped both in
        // the count and in the variant ids.
        replies["GetCart"] = """{"data":{"cart":{"id":"g1","cart":{"items":[
            {"id":7,"product":{"quantity":2.0,"variant":{"id":"V1"}}},
            {"id":8,"product":{"quantity":1.0,"variant":{"id":"V2"}}},null]}}}}"""
        koin.get<CartRepository>().loadCartProductsCount()
        assertEquals(3, cartDataStore.getCartProductsCount().first())
        assertEquals("g1", cartDataStore.getCartIdForNotLoggedInUser().first())

        val loaded = mutableListOf<String>()
        // The loader receives every variant id but returns only one item, yet both lines appear
        // below with their server ids and quantities.
        val cart = koin.get<CartRepositoryState>().getCart { ids -> loaded += ids; ids.take(1).map { CartItem(it) } }
        assertEquals(listOf("V1", "V2"), loaded)
        assertEquals(listOf(CartItem("V1", 7, 2), CartItem("V2", 8, 1)), cart.items)
        // The stored guest cart is reused: one cart opened for both reads.
        assertEquals(1, requests.count { it.contains("CreateEmptyCart") })

        // The server no longer knows cart g1, so the repository rethrows the error and clears the
        // stored guest id.
        replies["RemoveItemFromCart"] = """{"errors":[{"message":"No cart g1","extensions":{"code":"NO_SUCH_ENTITY"}}],"data":null}"""
        val gone = assertThrows(EndpointException::class.java) {
            runBlocking { koin.get<CartRepositoryProducts>().removeItemFromCart(7) { emptyList() } }
        }
        assertEquals("No cart g1", gone.message)
        assertEquals("", cartDataStore.getCartIdForNotLoggedInUser().first())
    }

    @Test
    fun aVariantAddedWithoutItsProductSendsTheSizeSolutionAsNull() = runBlocking {
        val koin = graphql.koin()
        replies["CreateEmptyCart"] = """{"data":{"createEmptyCart":"g1"}}"""
        replies["AddProductsToCart"] = """{"data":{"addProductsToCart":{"cart":{"id":"g1","cart":{"items":[
            {"id":1,"product":{"quantity":1.0,"variant":{"id":"V1"}}}]}}}}}"""
        // Adds variant V1 with no product and a quantity of 1; CreateEmptyCart has a reply because
        // this fresh store holds no guest cart id.
        koin.get<CartRepositoryProducts>().addProductToCart("V1", null, 1) { emptyList() }
        val added = requests.single { it.contains("AddProductsToCart") }
        assertTrue(added.contains("\"variantId\":\"V1\"") && added.contains("\"sizeSolution\":null"))
    }

    @Test
    fun signedInCustomerGetsTheGuestCartMergedIntoTheirs() = runBlocking {
        val koin = graphql.koin()
        val cartDataStore = koin.get<CartDataStore>()
        cartDataStore.saveCartIdForNotLoggedInUser("g1")
        // The token marks the user as signed in, so the customer cart path is taken instead of the
        // guest one.
        koin.get<AuthDataStore>().setToken("T1")
        replies["GetCustomerCartId"] = """{"data":{"customerCart":{"id":"c9"}}}"""
        replies["MergeCarts"] = """{"data":{"mergeCarts":{"id":"c9"}}}"""
        replies["AddProductsToCart"] = """{"data":{"addProductsToCart":{"cart":{"id":"c9","cart":{"items":[
            {"id":1,"product":{"quantity":1.0,"variant":{"id":"V1"}}},
            {"id":2,"product":{"quantity":2.0,"variant":{"id":"V3"}}}]}}}}}"""
        val products = listOf(ProductWithVariant("P1", "V1", null, null), ProductWithVariant("P3", "V3", null, null))
        // The AddProductsToCart reply holds both variants with quantities 1 and 2, so
        // containsProducts answers true and the stored count becomes 3.
        assertEquals(true, koin.get<CartRepositoryProducts>().containsProducts(products))
        assertEquals("c9", cartDataStore.getCartId().first())
        assertEquals("", cartDataStore.getCartIdForNotLoggedInUser().first())
        assertEquals(3, cartDataStore.getCartProductsCount().first())
        // The merge request names the stored guest cart as its source.
        assertTrue(requests.single { it.contains("MergeCarts") }.contains("\"guestCartId\":\"g1\""))
    }
}
