package com.valvotra.api.model

import json.JsonName

/**
 * Cart payload bound by JSON key names; isPaymentMethodRequired and giftCards are nullable, so
 * their keys may be absent or null while other fields are required.
 */
data class APICartResponseWithDeliveryInfo(
    @JsonName(name = "cartId") val cartId: APICartId,
    @JsonName(name = "priceCart") val priceCart: APIPriceCart,
    @JsonName(name = "cartQuantity") val cartQuantity: APICartQuantity,
    @JsonName(name = "storeCarts") val storeCarts: List<APIStoreCartsWithDeliveryInfo>,
    @JsonName(name = "cartChecksum") val cartChecksum: APICartChecksum,
    @JsonName(name = "isPaymentMethodRequired") val isPaymentMethodRequired: Boolean?,
    @JsonName(name = "giftCards") val giftCards: APIGiftCards?,
)
