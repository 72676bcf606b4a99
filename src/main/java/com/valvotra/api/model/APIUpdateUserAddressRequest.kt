/*
 * Moshi request body that wraps one APICreateUserAddress under the JSON key address.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIUpdateUserAddressRequest(
    @Json(name = "address") val address: APICreateUserAddress
)
