package com.valvotra.api.model

import json.JsonName

/**
 * Every field is required except phoneNumber and localNumber, which may be null; unlike the V2
 * form, this one also carries country.
 */
data class APIUserAddressData(
    @JsonName(name = "firstName") val firstName: String,
    @JsonName(name = "lastName") val lastName: String,
    @JsonName(name = "phoneNumber") val phoneNumber: APIPhoneNumber?,
    @JsonName(name = "street") val street: String,
    @JsonName(name = "buildingNumber") val buildingNumber: String,
    @JsonName(name = "localNumber") val localNumber: String?,
    @JsonName(name = "postCode") val postCode: String,
    @JsonName(name = "city") val city: String,
    @JsonName(name = "country") val country: String
)
