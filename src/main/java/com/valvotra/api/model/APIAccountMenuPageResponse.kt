/*
 * Moshi-mapped account menu page that groups menu sections and lists APISelleVel entries under
 * "discounts".
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only helpAndContact, helpMyAccount and aboutUs are nullable; sections and discounts are always
 * non-null lists.
 */
data class APIAccountMenuPageResponse(
    @Json(name = "sections") val sections: List<APIAccountMenuPageSection>,
    @Json(name = "helpAndContact") val helpAndContact: APIAccountMenuPageSection?,
    @Json(name = "helpMyAccount") val helpMyAccount: APIAccountMenuPageSection?,
    @Json(name = "aboutUs") val aboutUs: APIAccountMenuPageSection?,
    @Json(name = "discounts") val discounts: List<APISelleVel>
)
