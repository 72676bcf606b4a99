/*
 * Defines coupon application as a GraphQL operation: both ids go as required string variables, the
 * Cart fragment's text is appended so the query can select the cart through it, and the parser
 * reads the payload under addCoupon.
 */
package operation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import fragment.Cart
import graphql.GraphqlOperation

/** Applies the coupon [couponCode] to the cart [cartId]. */
class AddCouponMutation(val cartId: String, val couponCode: String) : GraphqlOperation<AddCouponMutation.Data>(
    "AddCoupon",
    "mutation AddCoupon(\$cartId: String!, \$couponCode: String!) { addCoupon(cartId: \$cartId, couponCode: \$couponCode) { cart { ...Cart } } } ${Cart.FRAGMENT}",
    mapOf("cartId" to Optional.Present(cartId), "couponCode" to Optional.Present(couponCode)),
    { data -> Data(Cart.payload(data, "addCoupon")) },
), Mutation<AddCouponMutation.Data> {
    // Holds what Cart.payload reads from the addCoupon field of the reply.
    data class Data(val addCoupon: Cart.Payload?) : Mutation.Data
}
