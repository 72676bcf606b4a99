/*
 * Describes a cart: its id, optional pricing, total quantity, per-store carts, and optional CMS
 * page layouts for the empty-cart and add-to-cart-success cases.
 */
package app.cart4

import app.cart2.CartId
import app.cart2.PriceCart
import app.cms2.CmsPageLayoutData
import java.io.Serializable

data class CartResponse(
    val cartId: CartId,
    val priceCart: PriceCart?,
    val cartQuantity: Int,
    val storeCarts: List<StoreCart>,
    val emptyCartCmsPage: CmsPageLayoutData?,
    val addToCartSuccessCmsPage: CmsPageLayoutData?,
) : Serializable
