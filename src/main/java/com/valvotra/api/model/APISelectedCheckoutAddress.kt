/*
 * Moshi model of a selected checkout address; type and id may be null, but invalidFields is a
 * required list.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISelectedCheckoutAddress(
    @Json(name = "addressType")
    val addressType: APICheckoutAddressType?,
    @Json(name = "addressId")
    val addressId: APIUserAddressId?,
    @Json(name = "invalidFields")
    val invalidFields: List<APIFieldError>,
)
