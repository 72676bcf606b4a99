/*
 * Declares the cart's product operations. Each change suspends and answers with the whole updated
 * Cart. Each change also takes a caller-supplied loadProducts function that turns a list of
 * strings into CartItems. containsProducts only answers whether the given products are in the
 * cart.
 */
package tv

import pl.jaltavik.base.common.core.model.ProductWithVariant
import rp.Cart
import rp.CartItem

/** The products in the cart; each change answers with the updated cart. */
interface CartRepositoryProducts {
    suspend fun addProductToCart(
        productVariantId: String,
        productId: String?,
        quantity: Int,
        loadProducts: suspend (List<String>) -> List<CartItem>
    ): Cart

    suspend fun removeItemFromCart(itemId: Int, loadProducts: suspend (List<String>) -> List<CartItem>): Cart

    suspend fun changeItemQuantity(itemId: Int, quantity: Int, loadProducts: suspend (List<String>) -> List<CartItem>): Cart

    suspend fun containsProducts(products: List<ProductWithVariant>): Boolean
}
