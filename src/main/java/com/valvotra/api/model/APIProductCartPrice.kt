/*
 * Models a product's cart price as read from JSON by Moshi, each property bound to the key named
 * in its @Json annotation.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only price is non-nullable; every other field may be null, and both discount values arrive as
 * plain strings, not money objects.
 */
data class APIProductCartPrice(
    @Json(name = "price") val price: APIMoney,
    @Json(name = "basePrice") val basePrice: APIMoney?,
    @Json(name = "priceItem") val priceItem: APIMoney?,
    @Json(name = "basePriceItem") val basePriceItem: APIMoney?,
    @Json(name = "baseItemDiscount") val baseItemDiscount: String?,
    @Json(name = "minimalHistoricalPriceItem") val minimalHistoricalPriceItem: APIMoney?,
    @Json(name = "minimalHistoricalPriceItemDiscount") val minimalHistoricalPriceItemDiscount: String?,
    @Json(name = "priceItemHighlightType") val priceItemHighlightType: APIPriceHighlightType?,
    @Json(name = "basePriceDisplayType") val basePriceDisplayType: APIBasePriceDisplayType?
)
