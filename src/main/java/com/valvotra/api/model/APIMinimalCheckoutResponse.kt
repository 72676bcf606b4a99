/*
 * Checkout response read by Moshi, in which the checksum, the cart with its delivery details, the
 * payment method list and the delivery method list must be present, while the selected payment
 * method code and the statement may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMinimalCheckoutResponse(
    @Json(name = "checkoutChecksum") val checkoutChecksum: APICheckoutChecksum,
    @Json(name = "cartDetails") val cartDetails: APICartResponseWithDeliveryInfo,
    @Json(name = "paymentMethods") val paymentMethods: List<APIPaymentMethod>,
    @Json(name = "selectedPaymentMethodCode") val selectedPaymentMethodCode: APIPaymentMethodCode?,
    @Json(name = "statement") val statement: String?,
    @Json(name = "deliveryMethods") val deliveryMethods: List<APIDeliveryMethod>
)
