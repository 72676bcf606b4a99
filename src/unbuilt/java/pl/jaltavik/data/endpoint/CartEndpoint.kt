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
import type.CartItemInput
import fragment.Cart
import v5.b_2
import w5.v_2

/**
 * Wraps the cart GraphQL operations. store is taken as a constructor parameter but no property
 * keeps it, so nothing else in this class can reach it.
 */
internal class CartEndpoint(
    private val apollo: b_2,
    store: AuthDataStore,
) {
    /**
     * The cart-returning calls here all unwrap the nested cart?.cart fragment and throw
     * EmptyResponseException when any link is null, so callers never receive a null Cart.
     */
    suspend fun addCoupon(
        cartId: String,
        couponCode: String,
    ): Cart = callApi {
        apollo.a(AddCouponMutation(cartId, couponCode)).c()
    }.addCoupon?.cart?.cart ?: throw EmptyResponseException()

    suspend fun addProductsToCart(
        cartId: String,
        cartItems: List<CartItemInput>,
    ): Cart = callApi {
        apollo.a(AddProductsToCartMutation(v_2.b_2(AddToCartInput(cartId, cartItems)))).c()
    }.addProductsToCart?.cart?.cart ?: throw EmptyResponseException()

    suspend fun changeItemQuantity(
        cartId: String,
        itemId: Int,
        quantity: Int,
    ): Cart = callApi {
        apollo.a(ChangeItemQuantityMutation(cartId, itemId, quantity)).c()
    }.changeItemQuantity?.cart?.cart ?: throw EmptyResponseException()

    /**
     * The returned String is the new cart's id. A null result throws instead of yielding a blank
     * id.
     */
    suspend fun createEmptyCart(): String = callApi {
        apollo.a(CreateEmptyCartMutation()).c()
    }.createEmptyCart ?: throw EmptyResponseException()

    suspend fun getCart(cartId: String): Cart = callApi {
        apollo.b(GetCartQuery(cartId)).c()
    }.cart?.cart ?: throw EmptyResponseException()

    /**
     * No null fallback here: customerCart and its id are read directly, unlike the cart-returning
     * calls.
     */
    suspend fun getCustomerCartId(): String = callApi {
        apollo.b(GetCustomerCartIdQuery()).c()
    }.customerCart.id

    /**
     * Returns the id of the merged cart, from mergeCarts.id, not the guest cart id passed in.
     */
    suspend fun mergeCarts(
        guestCartId: String,
        customerCartId: String,
    ): String = callApi {
        apollo.a(MergeCartsMutation(guestCartId, customerCartId)).c()
    }.mergeCarts.id

    suspend fun removeCoupon(cartId: String): Cart = callApi {
        apollo.a(RemoveCouponMutation(cartId)).c()
    }.removeCoupon?.cart?.cart ?: throw EmptyResponseException()

    suspend fun removeItemFromCart(
        cartId: String,
        itemId: Int,
    ): Cart = callApi {
        apollo.a(RemoveItemFromCartMutation(cartId, itemId)).c()
    }.removeItemFromCart?.cart?.cart ?: throw EmptyResponseException()
}
