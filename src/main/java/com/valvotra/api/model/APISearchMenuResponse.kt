/*
 * Moshi model for a search menu payload; the tabs list may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISearchMenuResponse(
    @Json(name = "tabs")
    val tabs: List<APISearchMenuTab>?,
)
