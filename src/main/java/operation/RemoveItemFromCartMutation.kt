/*
 * Builds the mutation that removes one line from a cart. It sends the cart id and line id as
 * variables and reads the updated cart from the reply's removeItemFromCart field through
 * Cart.payload.
 */
package operation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import fragment.Cart
import graphql.GraphqlOperation

/** Removes the cart line [itemId]. */
class RemoveItemFromCartMutation(val cartId: String, val itemId: Int) : GraphqlOperation<RemoveItemFromCartMutation.Data>(
    "RemoveItemFromCart",
    "mutation RemoveItemFromCart(\$cartId: String!, \$itemId: Int!) { removeItemFromCart(cartId: \$cartId, itemId: \$itemId) { cart { ...Cart } } } ${Cart.FRAGMENT}",
    mapOf("cartId" to Optional.Present(cartId), "itemId" to Optional.Present(itemId)),
    { data -> Data(Cart.payload(data, "removeItemFromCart")) },
), Mutation<RemoveItemFromCartMutation.Data> {
    // Has the same Cart.Payload shape as the change-quantity and remove-coupon mutations.
    data class Data(val removeItemFromCart: Cart.Payload?) : Mutation.Data
}
