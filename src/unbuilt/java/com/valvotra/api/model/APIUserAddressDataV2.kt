package com.valvotra.api.model

import json.JsonName

/**
 * Unlike APIUserAddressData, phoneNumber here is required and there is no country field.
 */
data class APIUserAddressDataV2(
    @JsonName(name = "firstName") val firstName: String,
    @JsonName(name = "lastName") val lastName: String,
    @JsonName(name = "phoneNumber") val phoneNumber: APIPhoneNumber,
    @JsonName(name = "street") val street: String,
    @JsonName(name = "buildingNumber") val buildingNumber: String,
    @JsonName(name = "localNumber") val localNumber: String?,
    @JsonName(name = "postCode") val postCode: String,
    @JsonName(name = "city") val city: String
)
