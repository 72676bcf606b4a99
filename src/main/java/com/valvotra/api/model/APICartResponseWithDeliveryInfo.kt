/*
 * Maps the cart response's JSON keys to typed fields through Moshi's @Json names, including
 * per-store carts with delivery info.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only isPaymentMethodRequired and giftCards are nullable; the other five fields are declared
 * non-null.
 */
data class APICartResponseWithDeliveryInfo(
    @Json(name = "cartId") val cartId: APICartId,
    @Json(name = "priceCart") val priceCart: APIPriceCart,
    @Json(name = "cartQuantity") val cartQuantity: APICartQuantity,
    @Json(name = "storeCarts") val storeCarts: List<APIStoreCartsWithDeliveryInfo>,
    @Json(name = "cartChecksum") val cartChecksum: APICartChecksum,
    @Json(name = "isPaymentMethodRequired") val isPaymentMethodRequired: Boolean?,
    @Json(name = "giftCards") val giftCards: APIGiftCards?,
)
