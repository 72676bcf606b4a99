/*
 * Moshi model of a price label: only price and priceLabelType must be present, the other fields
 * are nullable, and both discount fields are held as strings rather than numbers.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPriceLabel(
    @Json(name = "price")
    val price: APIMoney,
    @Json(name = "unitPrice")
    val unitPrice: APIUnitPrice?,
    @Json(name = "base")
    val base: APIMoney?,
    @Json(name = "baseDiscount")
    val baseDiscount: String?,
    @Json(name = "priceLabelType")
    val priceLabelType: APIPriceLabelType,
    @Json(name = "minimalHistoricalPrice")
    val minimalHistoricalPrice: APIMoney?,
    @Json(name = "minimalHistoricalPriceDiscount")
    val minimalHistoricalPriceDiscount: String?,
    @Json(name = "priceHighlightType")
    val priceHighlightType: APIPriceHighlightType?,
    @Json(name = "basePriceDisplayType")
    val basePriceDisplayType: APIBasePriceDisplayType?,
)
