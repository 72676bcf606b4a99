package com.valvotra.api.model

import json.JsonName

/**
 * Only sections and discounts are non-null lists. The three named sections are nullable and may
 * each be null.
 */
data class APIAccountMenuPageResponse(
    @JsonName(name = "sections") val sections: List<APIAccountMenuPageSection>,
    @JsonName(name = "helpAndContact") val helpAndContact: APIAccountMenuPageSection?,
    @JsonName(name = "helpMyAccount") val helpMyAccount: APIAccountMenuPageSection?,
    @JsonName(name = "aboutUs") val aboutUs: APIAccountMenuPageSection?,
    @JsonName(name = "discounts") val discounts: List<APISelleVel>
)
