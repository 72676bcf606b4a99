/*
 * Holds a decoded CMS page as a required items list of page components plus a nullable barItems
 * list.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsPageResponse(
    @Json(name = "barItems") val barItems: List<APICmsPageComponent>?,
    @Json(name = "items") val items: List<APICmsPageComponent>,
)
