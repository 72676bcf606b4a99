/*
 * One carousel slide mapped by Moshi; its title, image and deeplink are all non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsImageCarouselItem(
    @Json(name = "title")
    val title: String,
    @Json(name = "image")
    val image: APIThemeMediaImageLink,
    @Json(name = "deeplink")
    val deeplink: APIDeeplink
)
