package app.cart5

import app.cart2.CartItemId
import app.cart4.AddItemToCartData
import app.cart4.CartResponse
import app.cart4.ChangeCartItemSizeData
import app.filters.toCartItemId
import app.network.HttpClientHolder
import com.valvotra.api.model.APIAddCouponCodeCartRequest
import com.valvotra.api.model.APICouponCode
import com.valvotra.api.model.APIProductOfferId
import com.valvotra.api.model.APIProductSku
import com.valvotra.api.model.APIUpdateQuantityItemCartRequest
import com.valvotra.api.model.APIUpdateSizeItemCartRequest

/**
 * Cart repository performing all network calls.
 */
class CartRepository(
    val cartService: HttpClientHolder
) {
    /**
     * Wraps the raw code in the API coupon type; every call here maps the API reply to a
     * CartResponse.
     */
    suspend fun addCouponCode(couponCode: String): CartResponse {
        val request = APIAddCouponCodeCartRequest(APICouponCode(couponCode))
        return cartService.cartApi().addCouponCode(request).map()
    }

    /**
     * The item is converted to the API request shape before sending.
     */
    suspend fun addItem(item: AddItemToCartData): CartResponse {
        val request = item.toAddItemCartRequest()
        return cartService.cartApi().addItem(request).map()
    }

    /**
     * The quantity is sent as given; no range check happens here.
     */
    suspend fun updateQuantity(cartItemId: CartItemId, quantity: Int): CartResponse {
        val itemId = cartItemId.toCartItemId()
        val requestBody = APIUpdateQuantityItemCartRequest(quantity)
        return cartService.cartApi().updateItemQuantity(itemId, requestBody).map()
    }

    /**
     * Identifiers are converted to API types in the order the request constructor expects.
     */
    suspend fun updateSize(update: ChangeCartItemSizeData): CartResponse {
        val cartItemId = update.cartItemId.toCartItemId()
        val body = APIUpdateSizeItemCartRequest(
            update.id.toProductId(),
            APIProductSku(update.sku.value),
            update.storeId.toStoreId(),
            APIProductOfferId(update.offerId.value),
            update.itemQuantity
        )
        return cartService.cartApi().updateItemSize(cartItemId, body).map()
    }

    suspend fun clearCart(): CartResponse {
        return cartService.cartApi().removeCouponCode().map()
    }

    suspend fun getCart(): CartResponse {
        return cartService.cartApi().getCart().map()
    }

    /**
     * This moves the item to favourites, while deleteItem removes it from the cart outright.
     */
    suspend fun removeItem(cartItemId: CartItemId): CartResponse {
        return cartService
            .cartApi()
            .moveItemToFavourites(cartItemId.toCartItemId())
            .map()
    }

    /**
     * Removes the item without moving it to favourites.
     */
    suspend fun deleteItem(cartItemId: CartItemId): CartResponse {
        return cartService
            .cartApi()
            .removeItem(cartItemId.toCartItemId())
            .map()
    }
}
