package com.valvotra.api.model

import json.JsonName

/**
 * JSON model of a cart line's prices; only price is required, every other field may be absent and
 * decodes to null. The discount fields are strings, not numbers, so they are kept as received.
 */
data class APIProductCartPrice(
    @JsonName("price") val price: APIMoney,
    @JsonName("basePrice") val basePrice: APIMoney?,
    @JsonName("priceItem") val priceItem: APIMoney?,
    @JsonName("basePriceItem") val basePriceItem: APIMoney?,
    @JsonName("baseItemDiscount") val baseItemDiscount: String?,
    @JsonName("minimalHistoricalPriceItem") val minimalHistoricalPriceItem: APIMoney?,
    @JsonName("minimalHistoricalPriceItemDiscount") val minimalHistoricalPriceItemDiscount: String?,
    @JsonName("priceItemHighlightType") val priceItemHighlightType: APIPriceHighlightType?,
    @JsonName("basePriceDisplayType") val basePriceDisplayType: APIBasePriceDisplayType?
)
