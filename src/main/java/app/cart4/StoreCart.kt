/*
 * Groups one store's cart items with that store's quantity, optional delivery time text and
 * optional info badge.
 */
package app.cart4

import app.base2.StoreBasicInfo
import app.cart2.CartItem
import app.base2.StoreInfoBadge
import java.io.Serializable

data class StoreCart(
    val storeCartQuantity: Int,
    val deliveryTime: String?,
    val store: StoreBasicInfo,
    val items: List<CartItem>,
    val infoBadge: StoreInfoBadge?,
) : Serializable
