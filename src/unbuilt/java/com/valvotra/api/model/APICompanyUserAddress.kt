package com.valvotra.api.model

import json.JsonName

/**
 * Only vatId is required here; companyName and addressHash may be null, so an address without a
 * company name still parses.
 */
data class APICompanyUserAddress(
    @JsonName(name = "id") val id: APIUserAddressId,
    @JsonName(name = "type") val type: APIUserAddressType,
    @JsonName(name = "addressHash") val addressHash: APIAddressHash?,
    @JsonName(name = "basicData") val basicData: APIUserAddressData,
    @JsonName(name = "companyName") val companyName: String?,
    @JsonName(name = "vatId") val vatId: String,
)
