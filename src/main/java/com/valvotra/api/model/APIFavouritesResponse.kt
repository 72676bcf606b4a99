/*
 * Moshi model for one page of favourites: paging info, a product count and the items, plus a
 * nullable CMS page.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIFavouritesResponse(
    @Json(name = "pagingInfo")
    val pagingInfo: APIPagingInfo,
    @Json(name = "productsCount")
    val productsCount: Int,
    @Json(name = "items")
    val items: List<APIProductsFavouritesItem>,
    @Json(name = "emptyListCmsPage")
    val emptyListCmsPage: APICmsSimplePageResponse?
)
