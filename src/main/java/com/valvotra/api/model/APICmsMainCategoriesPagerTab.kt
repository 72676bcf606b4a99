/*
 * Moshi model of one pager tab: a category id, a non-null title and its simple page response.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsMainCategoriesPagerTab(
    @Json(name = "categoryId") val categoryId: APICategoryId,
    @Json(name = "title") val title: String,
    @Json(name = "page") val page: APICmsSimplePageResponse
)
