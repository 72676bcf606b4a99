package com.valvotra.api.model

import json.JsonName

/**
 * Only product identifiers per item; no paging or count, unlike the full favourites response.
 */
data class APIFavouritesMinimalResponse(
    @JsonName(name = "items")
    val items: List<APIProductId>
)
