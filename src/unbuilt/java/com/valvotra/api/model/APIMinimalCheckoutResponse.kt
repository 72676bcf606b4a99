package com.valvotra.api.model

import ud0.k_2

/**
 * Checkout summary; selectedPaymentMethodCode and statement may be null, while both method lists
 * are required but may be empty.
 */
data class APIMinimalCheckoutResponse(
    @k_2(name = "checkoutChecksum") val checkoutChecksum: APICheckoutChecksum,
    @k_2(name = "cartDetails") val cartDetails: APICartResponseWithDeliveryInfo,
    @k_2(name = "paymentMethods") val paymentMethods: List<APIPaymentMethod>,
    @k_2(name = "selectedPaymentMethodCode") val selectedPaymentMethodCode: APIPaymentMethodCode?,
    @k_2(name = "statement") val statement: String?,
    @k_2(name = "deliveryMethods") val deliveryMethods: List<APIDeliveryMethod>
)
