/*
 * Same shape as the box-photos model, except that items holds APILegacyCmsCategoryComponent
 * entries; textComponent is nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILegacyCmsCategoriesComponent(
    @Json(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,
    @Json(name = "textComponent")
    val textComponent: APILegacyCmsTextComponent?,
    @Json(name = "items")
    val items: List<APILegacyCmsCategoryComponent>,
)
