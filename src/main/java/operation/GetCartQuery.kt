/*
 * Fetches one cart by id with the Cart fragment's fields and wraps the read cart in Cart.Holder.
 */
package operation

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import fragment.Cart
import graphql.GraphqlOperation
import graphql.obj

/** The cart [cartId]. */
class GetCartQuery(val cartId: String) : GraphqlOperation<GetCartQuery.Data>(
    "GetCart",
    "query GetCart(\$cartId: String!) { cart(cartId: \$cartId) { ...Cart } } ${Cart.FRAGMENT}",
    mapOf("cartId" to Optional.Present(cartId)),
    { data -> Data(data.obj("cart")?.let { Cart.Holder(Cart.read(it)) }) },
), Query<GetCartQuery.Data> {
    // Null when the reply has no cart object.
    data class Data(val cart: Cart.Holder?) : Query.Data
}
