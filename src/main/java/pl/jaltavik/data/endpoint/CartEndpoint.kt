/*
 * Wraps the shop's cart GraphQL queries and mutations on the given ApolloClient as suspend calls.
 * Each method passes the executed call through callApi and reads one field from the result. Most
 * methods follow the nested cart field down to the Cart fragment and throw EmptyResponseException
 * when any link in that chain is null. The methods keep no state beyond the client.
 */
package pl.jaltavik.data.endpoint

import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.data.apollo.callApi
import pl.jaltavik.data.proto.AuthDataStore
import operation.AddCouponMutation
import operation.AddProductsToCartMutation
import operation.ChangeItemQuantityMutation
import operation.CreateEmptyCartMutation
import operation.GetCartQuery
import operation.GetCustomerCartIdQuery
import operation.MergeCartsMutation
import operation.RemoveCouponMutation
import operation.RemoveItemFromCartMutation
import type.AddToCartInput
import qx.CartProductInput
import fragment.Cart
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional

internal class CartEndpoint(
    private val apollo: ApolloClient,
    store: AuthDataStore,
) {
    suspend fun addCoupon(
        cartId: String,
        couponCode: String,
    ): Cart = callApi {
        // The addCoupon, cart and inner cart fields are each nullable, so a null at any level ends
        // in EmptyResponseException.
        apollo.mutation(AddCouponMutation(cartId, couponCode)).execute()
    }.addCoupon?.cart?.cart ?: throw EmptyResponseException()

    suspend fun addProductsToCart(
        cartId: String,
        cartItems: List<CartProductInput>,
    ): Cart = callApi {
        // Optional.present marks the input variable as explicitly sent rather than absent.
        apollo.mutation(AddProductsToCartMutation(Optional.present(AddToCartInput(cartId, cartItems)))).execute()
    }.addProductsToCart?.cart?.cart ?: throw EmptyResponseException()

    suspend fun changeItemQuantity(
        cartId: String,
        itemId: Int,
        quantity: Int,
    ): Cart = callApi {
        apollo.mutation(ChangeItemQuantityMutation(cartId, itemId, quantity)).execute()
    }.changeItemQuantity?.cart?.cart ?: throw EmptyResponseException()

    suspend fun createEmptyCart(): String = callApi {
        // This returns the new cart id as a String, not a Cart; a null id throws.
        apollo.mutation(CreateEmptyCartMutation()).execute()
    }.createEmptyCart ?: throw EmptyResponseException()

    suspend fun getCart(cartId: String): Cart = callApi {
        apollo.query(GetCartQuery(cartId)).execute()
    }.cart?.cart ?: throw EmptyResponseException()

    suspend fun getCustomerCartId(): String = callApi {
        // Here customerCart.id is read with no null check or EmptyResponseException fallback.
        apollo.query(GetCustomerCartIdQuery()).execute()
    }.customerCart.id

    suspend fun mergeCarts(
        guestCartId: String,
        customerCartId: String,
    ): String = callApi {
        // Like getCustomerCartId, this returns the merged cart's id directly, with no null
        // fallback.
        apollo.mutation(MergeCartsMutation(guestCartId, customerCartId)).execute()
    }.mergeCarts.id

    suspend fun removeCoupon(cartId: String): Cart = callApi {
        apollo.mutation(RemoveCouponMutation(cartId)).execute()
    }.removeCoupon?.cart?.cart ?: throw EmptyResponseException()

    suspend fun removeItemFromCart(
        cartId: String,
        itemId: Int,
    ): Cart = callApi {
        apollo.mutation(RemoveItemFromCartMutation(cartId, itemId)).execute()
    }.removeItemFromCart?.cart?.cart ?: throw EmptyResponseException()
}
