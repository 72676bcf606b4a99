package com.valvotra.api.model

import ud0.k_2

/**
 * @param companyName The company name.
 * @param vatId The VAT ID.
 */
public data class APICreateCompanyUserAddress(
  @k_2(name = "type")
  val type: APIUserAddressType,
  @k_2(name = "basicData")
  val basicData: APIUserAddressDataV2,
  @k_2(name = "companyName")
  val companyName: kotlin.String?,
  @k_2(name = "vatId")
  val vatId: kotlin.String
)
