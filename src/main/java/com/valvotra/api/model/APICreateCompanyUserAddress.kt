package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * @param companyName The company name.
 * @param vatId The VAT ID.
 */
public data class APICreateCompanyUserAddress(
  @Json(name = "type")
  val type: APIUserAddressType,
  @Json(name = "basicData")
  val basicData: APIUserAddressDataV2,
  @Json(name = "companyName")
  val companyName: kotlin.String?,
  @Json(name = "vatId")
  val vatId: kotlin.String
)
