package com.valvotra.api.model

import json.JsonName

/**
 * Advertiser details response holding the company name and VAT identifier as plain strings.
 */
data class APIAdvertiserDetailsResponse(
    @JsonName(name = "companyName") val companyName: String,
    @JsonName(name = "companyVatId") val companyVatId: String,
)
