/*
 * Moshi reads a JSON object into this class, binding each property to the key named in its @Json
 * annotation.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILegacyCmsBoxPhotos(
    @Json(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,
    @Json(name = "textComponent")
    val textComponent: APILegacyCmsTextComponent?,
    @Json(name = "items")
    val items: List<APILegacyCmsBoxPhoto>,
)
