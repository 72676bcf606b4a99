package com.valvotra.api.model

import ud0.k_2

/**
 * Every field is non-null, so a response missing any of these keys cannot be built into this
 * class.
 */
data class APIGoldMembershipOfferResponse(
    @k_2(name = "screenTitle") val screenTitle: String,
    @k_2(name = "screenSubtitle") val screenSubtitle: String,
    @k_2(name = "image") val image: APIThemeMediaImageLink,
    @k_2(name = "title") val title: String,
    @k_2(name = "benefits") val benefits: List<APIBenefit>,
    @k_2(name = "membershipPrice") val membershipPrice: APIMoney
)
