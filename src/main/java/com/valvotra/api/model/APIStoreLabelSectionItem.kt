/*
 * An item in a store details section, parsed from JSON: a type tag, a label and description text.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIStoreLabelSectionItem(
    @Json(name = "type")
    val type: APIStoreDetailsSectionItemType,
    @Json(name = "label")
    val label: String,
    @Json(name = "description")
    val description: String
)
