package pl.jaltavik.data.mapper.cart

import fragment.Cart as CartResponse
import rp.Cart
import rp.CartItem

/**
 * The cart with each of its lines joined to the loaded item of its variant; a line whose variant
 * was not loaded keeps its variant id only. The line id and quantity come from the reply.
 */
fun CartResponse.toCart(items: List<CartItem>): Cart = Cart(
    id = id,
    items = cart?.items.orEmpty().filterNotNull().map { line ->
        val variantId = line.product?.variant?.id.orEmpty()
        (items.firstOrNull { it.variantId == variantId } ?: CartItem(variantId))
            .copy(itemId = line.id ?: 0, quantity = line.product?.quantity?.toInt() ?: 0)
    },
)
