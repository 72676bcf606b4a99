/*
 * Moshi-mapped JSON offer that ties a store and offer id to a price label, quantity and internal
 * flag, and can also carry promo badges, banners, a widget flag and cashback data.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductOffer(
    @Json(name = "storeId") val storeId: APIStoreId,
    @Json(name = "offerId") val offerId: APIProductOfferId,
    @Json(name = "priceLabel") val priceLabel: APIPriceLabel,
    @Json(name = "quantity") val quantity: APIProductQuantity,
    @Json(name = "internal") val internal: Boolean,
    @Json(name = "productPromoBadges") val productPromoBadges: List<APIProductPromoBadge>?,
    @Json(name = "productPromoBanners") val productPromoBanners: List<APIProductPromoBanner>?,
    @Json(name = "canShowKlarnaWidget") val canShowKlarnaWidget: Boolean?,
    @Json(name = "jalreNoGoldCashback") val jalreNoGoldCashback: APIJalreNoGoldCashback?,
)
