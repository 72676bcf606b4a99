/*
 * Maps the API's minimal checkout reply to the domain one: the checksum is rewrapped and the cart
 * details converted, and payment and delivery methods are converted one by one, with mapNotNull
 * dropping each that converts to null.
 */
package minimalcheckoutmapping

import checkout2.CheckoutChecksum
import checkout2.MinimalCheckoutResponse
import checkoutmapping.toCartDetails
import checkoutmapping.toDeliveryMethod
import checkoutmapping.toPaymentMethod
import apimapping.toPaymentMethodCode
import com.valvotra.api.model.APIMinimalCheckoutResponse

/**
 * The method lists are copied into ArrayLists; a missing selected payment code stays null.
 */
fun APIMinimalCheckoutResponse.mapMinimalCheckoutResponse(): MinimalCheckoutResponse = MinimalCheckoutResponse(
    checkoutChecksum = CheckoutChecksum(checkoutChecksum.value),
    cartDetails = cartDetails.toCartDetails(),
    paymentMethods = ArrayList(paymentMethods.mapNotNull { it.toPaymentMethod() }),
    selectedPaymentMethodCode = selectedPaymentMethodCode?.toPaymentMethodCode(),
    statement = statement,
    deliveryMethods = ArrayList(deliveryMethods.mapNotNull { it.toDeliveryMethod() }),
)
