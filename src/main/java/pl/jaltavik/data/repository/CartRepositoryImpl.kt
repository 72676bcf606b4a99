/*
 * Keeps the shopping cart in step with a remote cart API and a local cart store. Each public
 * operation first resolves a cart id: a logged-in user's stored id or a newly fetched customer
 * cart, with any guest cart merged into it, or else a stored or newly created guest cart. It then
 * calls the endpoint, builds a Cart from the returned fragment using product details from a
 * caller-supplied loader, and most operations save the cart's product count locally. Every call
 * runs through callApiHandleCartError, which chooses per call whether errors are rethrown and
 * supplies a block that clears both stored cart ids.
 */
package pl.jaltavik.data.repository

import kotlinx.coroutines.flow.first
import pl.jaltavik.base.common.core.model.ProductWithVariant
import pl.jaltavik.data.apollo.callApiHandleCartErrors
import pl.jaltavik.data.endpoint.CartEndpoint
import pl.jaltavik.data.mapper.cart.toCart
import pl.jaltavik.data.proto.AuthDataStore
import pl.jaltavik.data.proto.CartDataStore
import qx.CartItemInput
import qx.CartProductInput
import rp.Cart
import rp.CartItem
import fragment.Cart as CartResponse
import com.apollographql.apollo.api.Optional as Input
import sp.CartRepository
import rs.CartRepositoryCoupons
import tv.CartRepositoryProducts
import cu.CartRepositoryState

internal class CartRepositoryImpl(
    private val endpoint: CartEndpoint,
    private val authDataStore: AuthDataStore,
    private val cartDataStore: CartDataStore
) : CartRepository,
    CartRepositoryCoupons,
    CartRepositoryProducts,
    CartRepositoryState {

    override suspend fun loadCartProductsCount() {
        // The loader returns no products, so this refreshes only the stored product count without
        // fetching product details.
        getCart { listOf() }
    }

    override suspend fun getCart(loadProducts: suspend (List<String>) -> List<CartItem>): Cart {
        // Reads pass throwType true; the count is saved only after the wrapper has returned a
        // Cart.
        return callApiHandleCartError(throwType = true) {
            val cartFragment = getCartFragment()
            loadCart(cartFragment, loadProducts)
        }.also { cart ->
            cartDataStore.saveCartProductsCount(cart.productsCount())
        }
    }

    override suspend fun addProductToCart(
        productVariantId: String,
        productId: String?,
        quantity: Int,
        loadProducts: suspend (List<String>) -> List<CartItem>
    ): Cart {
        return callApiHandleCartError(throwType = false) {
            val cartId = getCartId()
            // Quantity is sent as a Double because the input takes one. Apollo's Present(null)
            // sends an explicit null, so a null productId is still sent as a field rather than
            // omitted.
            val cartProductInput = CartProductInput(
                cartItem = CartItemInput(
                    quantity = quantity.toDouble(),
                    variantId = productVariantId
                ),
                sizeSolution = Input.Present(productId)
            )
            endpoint.addProductsToCart(cartId, listOf(cartProductInput))
                .let { loadCart(it, loadProducts) }
                .also {
                    cartDataStore.saveCartProductsCount(it.productsCount())
                }
        }
    }

    override suspend fun removeItemFromCart(
        itemId: Int,
        loadProducts: suspend (List<String>) -> List<CartItem>
    ): Cart {
        return callApiHandleCartError(throwType = false) {
            val cartId = getCartId()
            return@callApiHandleCartError endpoint.removeItemFromCart(cartId, itemId)
                .let { loadCart(it, loadProducts) }
                .also { cart ->
                    cartDataStore.saveCartProductsCount(cart.productsCount())
                }
        }
    }

    override suspend fun changeItemQuantity(
        itemId: Int,
        quantity: Int,
        loadProducts: suspend (List<String>) -> List<CartItem>
    ): Cart {
        return callApiHandleCartError(throwType = false) {
            val cartId = getCartId()
            return@callApiHandleCartError endpoint.changeItemQuantity(cartId, itemId, quantity)
                .let { loadCart(it, loadProducts) }
                .also { cart ->
                    cartDataStore.saveCartProductsCount(cart.productsCount())
                }
        }
    }

    override suspend fun addCoupon(
        coupon: String,
        loadProducts: suspend (List<String>) -> List<CartItem>
    ): Cart {
        // Unlike the item operations, the coupon calls don't update the stored product count.
        return callApiHandleCartError(throwType = false) {
            val cartId = getCartId()
            endpoint.addCoupon(cartId, coupon)
                .let { loadCart(it, loadProducts) }
        }
    }

    override suspend fun removeCoupons(loadProducts: suspend (List<String>) -> List<CartItem>): Cart {
        return callApiHandleCartError(throwType = false) {
            val cartId = getCartId()
            endpoint.removeCoupon(cartId)
                .let { loadCart(it, loadProducts) }
        }
    }

    override suspend fun containsProducts(products: List<ProductWithVariant>): Boolean {
        return callApiHandleCartError(throwType = true) {
            val cartId = getCartId()
            // Every product is added with quantity 1, so this check also changes the remote cart.
            val inputList = products.map {
                CartProductInput(
                    cartItem = CartItemInput(
                        quantity = 1.0,
                        variantId = it.variantId
                    ),
                    sizeSolution = Input.Present(it.productId)
                )
            }
            endpoint.addProductsToCart(cartId, inputList).also {
                // The count is summed here from the raw item quantities rather than through
                // productsCount(). An item with a missing quantity counts as 0.
                cartDataStore.saveCartProductsCount(it.cart?.items?.sumOf { item -> item?.product?.quantity?.toInt() ?: 0 } ?: 0)
            }
                .cart?.items?.map { it?.product?.variant?.id }
                ?.containsAll(products.map { it.variantId })
                ?: false
        }
    }

    private suspend fun loadCart(
        response: CartResponse,
        productsLoader: suspend (productIds: List<String>) -> List<CartItem>
    ): Cart {
        // A missing variant id becomes an empty string, which the filter then drops, so the loader
        // never receives blanks.
        val ids = response
            .cart?.items?.map { cartItemFragment -> cartItemFragment?.product?.variant?.id.orEmpty() }
            ?.filter { it.isNotEmpty() }
        // The loader is skipped when there are no ids, and the cart is built with an empty product
        // list.
        val products = if (ids.isNullOrEmpty()) listOf() else productsLoader.invoke(ids)
        return response.toCart(products)
    }

    private suspend fun getCartFragment(): CartResponse {
        return getCartId().let { cartId ->
            endpoint.getCart(cartId)
        }
    }

    /**
     * Login state is read once, from the first value the flow emits.
     */
    private suspend fun getCartId(): String =
        if (authDataStore.isLoggedIn.first()) {
            getCartIdForLoggedInUser()
        } else {
            getCartIdForNotLoggedInUser()
        }

    private suspend fun getCartIdForLoggedInUser(): String {
        return with(cartDataStore.dataStore.data) {
            var cartId = cartDataStore.getCartId().first()
            // A blank or missing stored id leads to fetching the customer cart id, which is also
            // saved.
            if (cartId.isNullOrBlank()) {
                cartId = createNewCartAndSaveCartIdInStorage()
            }
            // A cart created before logging in is merged into the user's cart
            val notLoggedInCartId = getStoredCartIdForNotLoggedInUser()
            if (notLoggedInCartId.isNotEmpty()) {
                // The merge result is ignored, and the user's cart id is still returned.
                mergeCartsAndClearCachedCartIdForNotLoggedInUser(notLoggedInCartId, cartId)
            }
            cartId
        }
    }

    private suspend fun getCartIdForNotLoggedInUser(): String {
        // A blank stored guest id leads to creating an empty cart, whose id is saved as the new
        // guest id.
        return getStoredCartIdForNotLoggedInUser().ifBlank {
            endpoint.createEmptyCart().also { cartId -> cartDataStore.saveCartIdForNotLoggedInUser(cartId) }
        }
    }

    private suspend fun <T : Any> callApiHandleCartError(throwType: Boolean, apiCall: suspend () -> T): T {
        return callApiHandleCartErrors(
            rethrowOnError = throwType,
            block = apiCall
        ) {
            // With both ids cleared, the next getCartId fetches or creates a cart again.
            cartDataStore.clearCartId()
            cartDataStore.clearCartIdForNotLoggedInUser()
        }
    }

    private suspend fun createNewCartAndSaveCartIdInStorage(): String {
        return endpoint.getCustomerCartId().also { cartId ->
            cartDataStore.saveCartId(cartId)
        }
    }

    private suspend fun getStoredCartIdForNotLoggedInUser(): String = with(cartDataStore.dataStore.data) {
        // Null becomes an empty string so callers can test with isNotEmpty or ifBlank.
        cartDataStore.getCartIdForNotLoggedInUser().first().orEmpty()
    }

    private suspend fun mergeCartsAndClearCachedCartIdForNotLoggedInUser(
        nonUserCartId: String,
        userCartId: String
    ): String {
        // The guest id is cleared before the merge request is sent, so a failed merge isn't
        // attempted again on a later call.
        return cartDataStore.clearCartIdForNotLoggedInUser().let {
            endpoint.mergeCarts(
                guestCartId = nonUserCartId,
                customerCartId = userCartId
            )
        }
    }
}
