/*
 * Personal address: type and basic data only, lacking the company name and VAT ID.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

public data class APICreatePersonalUserAddress(
  @Json(name = "type")
  val type: APIUserAddressType,
  @Json(name = "basicData")
  val basicData: APIUserAddressDataV2
)
