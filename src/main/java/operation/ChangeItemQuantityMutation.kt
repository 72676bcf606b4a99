/*
 * Builds the GraphQL mutation that sets one cart line's quantity. The cart id, line id and
 * quantity are sent as present variables. The Cart fragment's text is appended to the query so
 * that its spread resolves, and Cart.payload reads the reply's changeItemQuantity field into Data.
 */
package operation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import fragment.Cart
import graphql.GraphqlOperation

/** Sets the quantity of the cart line [itemId]. */
class ChangeItemQuantityMutation(val cartId: String, val itemId: Int, val quantity: Int) : GraphqlOperation<ChangeItemQuantityMutation.Data>(
    "ChangeItemQuantity",
    "mutation ChangeItemQuantity(\$cartId: String!, \$itemId: Int!, \$quantity: Int!) { changeItemQuantity(cartId: \$cartId, itemId: \$itemId, quantity: \$quantity) { cart { ...Cart } } } ${Cart.FRAGMENT}",
    mapOf("cartId" to Optional.Present(cartId), "itemId" to Optional.Present(itemId), "quantity" to Optional.Present(quantity)),
    { data -> Data(Cart.payload(data, "changeItemQuantity")) },
), Mutation<ChangeItemQuantityMutation.Data> {
    data class Data(val changeItemQuantity: Cart.Payload?) : Mutation.Data
}
