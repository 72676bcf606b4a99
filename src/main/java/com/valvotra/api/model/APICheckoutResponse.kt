/*
 * Models the checkout state read from JSON: cart with delivery info, customer, payment and
 * delivery options, addresses, agreements and a checksum.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Selected and actual payment codes, statement and selectedAddresses may be null; the other three
 * lists are non-null.
 */
data class APICheckoutResponse(
    @Json(name = "checkoutChecksum") val checkoutChecksum: APICheckoutChecksum,
    @Json(name = "cartDetails") val cartDetails: APICartResponseWithDeliveryInfo,
    @Json(name = "customerData") val customerData: APIUser,
    @Json(name = "paymentMethods") val paymentMethods: List<APIPaymentMethod>,
    @Json(name = "selectedPaymentMethodCode") val selectedPaymentMethodCode: APIPaymentMethodCode?,
    @Json(name = "actualSelectedPaymentMethodCode") val actualSelectedPaymentMethodCode: APIPaymentMethodCode?,
    @Json(name = "statement") val statement: String?,
    @Json(name = "deliveryMethods") val deliveryMethods: List<APIDeliveryMethod>,
    @Json(name = "selectedAddresses") val selectedAddresses: List<APISelectedCheckoutAddress>?,
    @Json(name = "agreements") val agreements: List<APIAgreementDetails>
)
