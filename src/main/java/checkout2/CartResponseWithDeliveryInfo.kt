/*
 * Holds a priced cart with its per-store carts and delivery info, plus gift cards, a checksum and
 * whether a payment method is required.
 */
package checkout2

import app.cart2.CartId
import app.cart2.PriceCart
import app.giftcard.GiftCards
import java.io.Serializable

data class CartResponseWithDeliveryInfo(
    val cartId: CartId,
    val priceCart: PriceCart,
    val cartQuantity: Int,
    val storeCarts: List<StoreCartWithDeliveryInfo>,
    val cartChecksum: CartChecksum,
    val giftCards: GiftCards,
    val isPaymentMethodRequired: Boolean,
) : Serializable
