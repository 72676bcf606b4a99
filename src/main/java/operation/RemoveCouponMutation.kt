/*
 * Builds the mutation that takes coupons off a cart. Cart.payload reads the reply's removeCoupon
 * field, and the Cart fragment's text is appended to the query.
 */
package operation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import fragment.Cart
import graphql.GraphqlOperation

/** Takes the coupons off the cart [cartId]. */
class RemoveCouponMutation(val cartId: String) : GraphqlOperation<RemoveCouponMutation.Data>(
    "RemoveCoupon",
    "mutation RemoveCoupon(\$cartId: String!) { removeCoupon(cartId: \$cartId) { cart { ...Cart } } } ${Cart.FRAGMENT}",
    mapOf("cartId" to Optional.Present(cartId)),
    { data -> Data(Cart.payload(data, "removeCoupon")) },
), Mutation<RemoveCouponMutation.Data> {
    data class Data(val removeCoupon: Cart.Payload?) : Mutation.Data
}
