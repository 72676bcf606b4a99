/*
 * Wraps the checkout GraphQL operations on an Apollo client: choosing a parcel locker, delivery,
 * payment and addresses, adding or removing a coupon, placing the order, and reading checkout,
 * success-page and payment-status data. Each method builds a generated operation, runs it inside
 * callApi, then walks a nullable path in the returned data. If any link on that path is null, it
 * throws EmptyResponseException instead of returning null. Mutations use
 * apollo.mutation(...).execute(), while queries go through the executeQuery extension. The class
 * keeps no state between calls, so each caller passes the cart, checkout or order id every time.
 */
package pl.jaltavik.data.endpoint

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import fragment.FragmentCheckout
import graphql.AddCouponMutation
import graphql.CheckoutQuery
import graphql.OrderAndPayMutation
import graphql.OrderQuery
import graphql.RemoveCouponMutation
import graphql.SetCheckoutAddressesMutation
import graphql.SetCheckoutDeliveryMutation
import graphql.SetCheckoutPaymentMutation
import graphql.SetParcelLockerMutation
import graphql.SetShippingAddressMutation
import graphql.SuccessPageQuery
import network.executeQuery
import pl.jaltavik.base.common.core.exception.EmptyResponseException
import pl.jaltavik.data.apollo.callApi
import type.BillingAddressInputType
import type.CheckoutDeliveryInputType
import type.CheckoutPaymentInputType
import type.OrderAndPayInputType
import type.SetCheckoutAddressesInputType
import type.SetCheckoutDeliveryInputType
import type.SetCheckoutPaymentInputType
import type.SetShippingAddressInputType
import type.ShippingAddressInputType

class CheckoutEndpoint(val apollo: ApolloClient) {

    /**
     * Returns the server's own success flag. A missing setParcelLocker object or a null success
     * field throws, so a false result only comes from the server explicitly reporting false.
     */
    suspend fun setParcelLocker(
        cartId: String,
        parcelLockerId: String,
    ): Boolean =
        callApi {
            apollo.mutation(
                SetParcelLockerMutation(
                    cartId,
                    Optional.Present(parcelLockerId),
                )
            ).execute()
        }.setParcelLocker?.success
            ?: throw EmptyResponseException("setParcelLocker response is empty ")

    /**
     * Sends a one-element list that pairs addressId with deliveryId. CheckoutDeliveryInputType
     * takes them by position (address first), so swapping the arguments would silently send the
     * wrong ids.
     */
    suspend fun selectDeliveryMethod(
        cartId: String,
        deliveryId: String,
        addressId: String,
    ) = callApi {
        apollo.mutation(
            SetCheckoutDeliveryMutation(
                Optional.Present(
                    SetCheckoutDeliveryInputType(
                        cartId,
                        listOf(
                            CheckoutDeliveryInputType(addressId, deliveryId)
                        )
                    )
                )
            )
        ).execute()
    }.setCheckoutDelivery?.checkout?.fragmentCheckout
        ?: throw EmptyResponseException("Checkout response is empty")

    /**
     * Keyed by checkoutId rather than cartId, and unwraps an order fragment instead of a checkout
     * fragment.
     */
    suspend fun orderAndPay(
        checkoutId: String,
    ) = callApi {
        apollo.mutation(
            OrderAndPayMutation(Optional.Present(OrderAndPayInputType(checkoutId)))
        ).execute()
    }.orderAndPay?.fragmentOrder
        ?: throw EmptyResponseException("Place order response is empty ")

    /**
     * Also keyed by checkoutId; it returns the successPage object as a whole without unwrapping
     * any fragment.
     */
    suspend fun getSuccessPageData(
        checkoutId: String,
    ) = callApi {
        apollo.executeQuery(SuccessPageQuery(checkoutId))
    }.successPage
        ?: throw EmptyResponseException("Success page data response is empty")

    /**
     * Unlike delivery, the payment input is a single CheckoutPaymentInputType rather than a list.
     */
    suspend fun selectPaymentMethod(
        cartId: String,
        paymentMethodId: String,
    ) = callApi {
        apollo.mutation(
            SetCheckoutPaymentMutation(
                Optional.Present(
                    SetCheckoutPaymentInputType(
                        cartId,
                        CheckoutPaymentInputType(paymentMethodId)
                    )
                )
            )
        ).execute()
    }.setCheckoutPayment?.checkout?.fragmentCheckout
        ?: throw EmptyResponseException("Checkout response is empty")

    /**
     * Takes plain arguments with no Optional wrapper, so the cart id and code are always sent as
     * given.
     */
    suspend fun addCoupon(cartId: String, couponCode: String): FragmentCheckout =
        callApi {
            apollo.mutation(
                AddCouponMutation(cartId, couponCode)
            ).execute()
        }.addCoupon?.checkout?.fragmentCheckout
            ?: throw EmptyResponseException("Checkout response is empty")

    /**
     * Needs no coupon code; only the cart id is sent.
     */
    suspend fun removeCoupon(cartId: String) =
        callApi {
            apollo.mutation(RemoveCouponMutation(cartId)).execute()
        }.removeCoupon?.checkout?.fragmentCheckout
            ?: throw EmptyResponseException("Checkout response is empty")

    /**
     * The address id here is an Int, not a String like the other ids. The updated checkout is read
     * from the setWelreVo field of the response.
     */
    suspend fun setBillingAddress(
        cartId: String,
        addressId: Int,
    ) = callApi {
        apollo.mutation(
            SetCheckoutAddressesMutation(
                Optional.Present(
                    SetCheckoutAddressesInputType(
                        BillingAddressInputType(
                            addressId = Optional.Present(addressId),
                        ),
                        cartId,
                    )
                )
            )
        ).execute()
    }.setWelreVo?.checkout?.fragmentCheckout
        ?: throw EmptyResponseException("SetBillingAddress checkout response is empty")

    /**
     * The shipping address goes out as a one-element list, mirroring how delivery is sent.
     */
    suspend fun setShippingAddress(
        cartId: String,
        addressId: Int,
    ) = callApi {
        apollo.mutation(
            SetShippingAddressMutation(
                Optional.Present(
                    SetShippingAddressInputType(
                        cartId,
                        listOf(
                            ShippingAddressInputType(
                                addressId = Optional.Present(addressId),
                            )
                        )
                    )
                )
            )
        ).execute()
    }.setShippingAddress?.checkout?.fragmentCheckout
        ?: throw EmptyResponseException("SetShippingAddress checkout response is empty")

    /**
     * A read-only fetch of the current checkout; nothing about it is changed on the server.
     */
    suspend fun getCheckoutData(cartId: String): FragmentCheckout =
        callApi {
            apollo.executeQuery(CheckoutQuery(cartId))
        }.checkout?.fragmentCheckout
            ?: throw EmptyResponseException("Checkout response is empty")

    /**
     * A null order and a null paymentStatus both lead to the same exception, so callers cannot
     * tell the two cases apart.
     */
    suspend fun getOrderPaymentStatus(orderId: String): String =
        callApi {
            apollo.executeQuery(OrderQuery(orderId))
        }.order?.paymentStatus
            ?: throw EmptyResponseException("Order payment status response is empty")
}
