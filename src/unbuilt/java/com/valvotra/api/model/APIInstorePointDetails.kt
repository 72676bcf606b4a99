package com.valvotra.api.model

import ud0.k_2

/**
 * Only type, id and name are required; all address parts are nullable and may be absent.
 */
data class APIInstorePointDetails(
    @k_2(name = "type") val type: APIDeliveryMethodType,
    @k_2(name = "id") val id: String,
    @k_2(name = "name") val name: String,
    @k_2(name = "street") val street: String?,
    @k_2(name = "buildingNumber") val buildingNumber: String?,
    @k_2(name = "localNumber") val localNumber: String?,
    @k_2(name = "postCode") val postCode: String?,
    @k_2(name = "city") val city: String?,
)
