/*
 * An item in a store details section with only a type tag and a description, and no label.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIStoreTextSectionItem(
    @Json(name = "type")
    val type: APIStoreDetailsSectionItemType,
    @Json(name = "description")
    val description: String
)
