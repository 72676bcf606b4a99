/*
 * Moshi model of one size of a product, with its identifiers, size names, stock quantity, optional
 * price label and fit data, optional default offer and store, and its offers.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only priceLabel, esizemeProperties and the two default ids are nullable; offers is a non-null
 * list.
 */
data class APIProductSizeVariant(
    @Json(name = "sizeId") val sizeId: APIProductSku,
    @Json(name = "name") val name: APIProductSize,
    @Json(name = "internationalSizeName") val internationalSizeName: APIProductInternationalSize,
    @Json(name = "quantity") val quantity: APIProductQuantity,
    @Json(name = "priceLabel") val priceLabel: APIPriceLabel?,
    @Json(name = "esizemeProperties") val esizemeProperties: APIProductSizeVariantEsizemeProperties?,
    @Json(name = "defaultOfferId") val defaultOfferId: APIProductOfferId?,
    @Json(name = "defaultStoreId") val defaultStoreId: APIStoreId?,
    @Json(name = "offers") val offers: List<APIProductOffer>
)
