/*
 * Holds search engine metadata that Moshi maps from the named JSON keys; only entity and
 * searchEngineOffset are nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISearchEngineMetadata(
    @Json(name = "entity")
    val entity: String?,
    @Json(name = "attributionToken")
    val attributionToken: String,
    @Json(name = "searchEngineOffset")
    val searchEngineOffset: Int?,
    @Json(name = "pageCategories")
    val pageCategories: List<APIPageCategory>
)
