package com.valvotra.api.model

import json.JsonName

/**
 * Nullable emptyListCmsPage; non-null pagingInfo, productsCount and items must always be present
 * in the payload.
 */
data class APIFavouritesResponse(
    @JsonName(name = "pagingInfo")
    val pagingInfo: APIPagingInfo,
    @JsonName(name = "productsCount")
    val productsCount: Int,
    @JsonName(name = "items")
    val items: List<APIProductsFavouritesItem>,
    @JsonName(name = "emptyListCmsPage")
    val emptyListCmsPage: APICmsSimplePageResponse?
)
