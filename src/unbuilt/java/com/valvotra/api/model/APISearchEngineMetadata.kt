package com.valvotra.api.model

import json.JsonName

/**
 * Only attributionToken and pageCategories are non-null; entity and searchEngineOffset may be
 * absent.
 */
data class APISearchEngineMetadata(
    @JsonName(name = "entity")
    val entity: String?,
    @JsonName(name = "attributionToken")
    val attributionToken: String,
    @JsonName(name = "searchEngineOffset")
    val searchEngineOffset: Int?,
    @JsonName(name = "pageCategories")
    val pageCategories: List<APIPageCategory>
)
