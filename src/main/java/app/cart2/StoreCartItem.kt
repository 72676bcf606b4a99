/*
 * Binds a quantity of one product, with its price, to a store.
 */
package app.cart2

import app.pricing.StoreId
import java.io.Serializable

data class StoreCartItem(
    val cartItemId: CartItemId,
    val itemQuantity: Int,
    val productDetails: ProductCartDetails,
    val price: ProductCartPrice,
    val storeId: StoreId
) : Serializable {

    /**
     * True when the product is flagged unavailable or hasQuantityAtStore returns false for
     * itemQuantity at storeId; the flag is checked first and short-circuits the size check.
     */
    val isUnavailableAtStore: Boolean
        get() =
            !productDetails.isProductAvailable ||
                    !productDetails.productSizeVariant.hasQuantityAtStore(
                        quantity = itemQuantity,
                        storeId = storeId
                    )

}
