/*
 * Pairs a product listing item type with the CMS component it carries; both are non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsProductListingItem(
    @Json(name = "type") val type: APIProductListingItemType,
    @Json(name = "cmsComponent") val cmsComponent: APICmsComponent,
)
