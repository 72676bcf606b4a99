package app.cart

import app.cart2.StoreCartItem
import app.pricing.ProductSizeVariant

/** @param productSizeVariant нова опція розміру */
internal data class ChangeSize(
    val cartItem: StoreCartItem,
    val productSizeVariant: ProductSizeVariant,
) : ScreenEvent()
