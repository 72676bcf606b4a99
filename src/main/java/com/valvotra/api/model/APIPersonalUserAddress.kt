/*
 * Binds a user address from JSON, in which id, type and basicData are required and addressHash may
 * be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPersonalUserAddress(
    @Json(name = "id")
    val id: APIUserAddressId,

    @Json(name = "type")
    val type: APIUserAddressType,

    @Json(name = "addressHash")
    val addressHash: APIAddressHash?,

    @Json(name = "basicData")
    val basicData: APIUserAddressData
)
