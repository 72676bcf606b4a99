/*
 * Wraps the CMS component list; items may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILegacyCmsResponse(
    @Json(name = "items") val items: List<APILegacyCmsComponent>?,
)
