/*
 * Response body for a gold membership offer screen: two screen texts, an image link, a title, a
 * benefits list and a price, each bound by Moshi to the JSON key of the same name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIGoldMembershipOfferResponse(
    @Json(name = "screenTitle") val screenTitle: String,
    @Json(name = "screenSubtitle") val screenSubtitle: String,
    @Json(name = "image") val image: APIThemeMediaImageLink,
    @Json(name = "title") val title: String,
    @Json(name = "benefits") val benefits: List<APIBenefit>,
    @Json(name = "membershipPrice") val membershipPrice: APIMoney
)
