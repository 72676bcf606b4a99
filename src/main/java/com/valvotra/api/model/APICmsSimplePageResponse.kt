/*
 * Moshi model of a page response: an ordered list of CMS components.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsSimplePageResponse(

    @Json(name = "items")
    val items: List<APICmsComponent>
)
