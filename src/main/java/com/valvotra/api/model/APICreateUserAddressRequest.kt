/*
 * Request pairing a checkout address type with the company or personal address to create.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

public data class APICreateUserAddressRequest(
  @Json(name = "addressType")
  val addressType: APICheckoutAddressType,
  @Json(name = "address")
  val address: APICreateUserAddress
)
