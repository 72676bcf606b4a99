package com.valvotra.api.model

import ud0.k_2

/**
 * Nullable fields may be absent in the JSON and must be null-checked; required fields have no
 * defaults, so a payload missing one cannot build this object.
 */
data class APIProductOffer(
    @k_2(name = "storeId") val storeId: APIStoreId,
    @k_2(name = "offerId") val offerId: APIProductOfferId,
    @k_2(name = "priceLabel") val priceLabel: APIPriceLabel,
    @k_2(name = "quantity") val quantity: APIProductQuantity,
    @k_2(name = "internal") val internal: Boolean,
    @k_2(name = "productPromoBadges") val productPromoBadges: List<APIProductPromoBadge>?,
    @k_2(name = "productPromoBanners") val productPromoBanners: List<APIProductPromoBanner>?,
    @k_2(name = "canShowKlarnaWidget") val canShowKlarnaWidget: Boolean?,
    @k_2(name = "jalreNoGoldCashback") val jalreNoGoldCashback: APIJalreNoGoldCashback?,
)
