/*
 * Response with an advertiser's company name and VAT id, both non-null strings.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAdvertiserDetailsResponse(
    @Json(name = "companyName") val companyName: String,
    @Json(name = "companyVatId") val companyVatId: String,
)
