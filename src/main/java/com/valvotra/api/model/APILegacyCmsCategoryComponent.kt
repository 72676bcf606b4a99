/*
 * Each category entry carries its own cmsType tag, a non-null categoryName and a deeplink, all
 * read from JSON by Moshi.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILegacyCmsCategoryComponent(
    @Json(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,
    @Json(name = "categoryName")
    val categoryName: String,
    @Json(name = "deeplink")
    val deeplink: APIDeeplink,
)
