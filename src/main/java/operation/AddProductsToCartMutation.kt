package operation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import fragment.Cart
import graphql.GraphqlOperation
import type.AddToCartInput

/** Puts the products of [input] in its cart. */
class AddProductsToCartMutation(val input: Optional<AddToCartInput>) : GraphqlOperation<AddProductsToCartMutation.Data>(
    "AddProductsToCart",
    "mutation AddProductsToCart(\$input: AddToCartInput) { addProductsToCart(input: \$input) { cart { ...Cart } } } ${Cart.FRAGMENT}",
    mapOf("input" to input.map { value ->
        mapOf("cartId" to value.cartId, "cartItems" to value.cartItems.map { item ->
            // An absent size solution is left out of the item; a present null one is sent as null.
            mapOf("cartItem" to mapOf("quantity" to item.cartItem.quantity, "variantId" to item.cartItem.variantId)) +
                (item.sizeSolution.let { if (it is Optional.Present) mapOf("sizeSolution" to it.value) else emptyMap() })
        })
    }),
    { data -> Data(Cart.payload(data, "addProductsToCart")) },
), Mutation<AddProductsToCartMutation.Data> {
    data class Data(val addProductsToCart: Cart.Payload?) : Mutation.Data
}

private fun <V, R> Optional<V>.map(transform: (V) -> R): Optional<Any?> =
    if (this is Optional.Present) Optional.Present(transform(value)) else Optional.Absent
