/*
 * Maps a company user address from JSON via Moshi, adding company details to the basic address
 * data.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * addressHash and companyName are nullable, while vatId is not.
 */
data class APICompanyUserAddress(
    @Json(name = "id") val id: APIUserAddressId,
    @Json(name = "type") val type: APIUserAddressType,
    @Json(name = "addressHash") val addressHash: APIAddressHash?,
    @Json(name = "basicData") val basicData: APIUserAddressData,
    @Json(name = "companyName") val companyName: String?,
    @Json(name = "vatId") val vatId: String,
)
