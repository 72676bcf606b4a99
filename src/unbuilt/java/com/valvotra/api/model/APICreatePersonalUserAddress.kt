package com.valvotra.api.model

import ud0.k_2

/**
 * A personal address carries only its type and basic data, without company fields.
 */
public data class APICreatePersonalUserAddress(
  @k_2(name = "type")
  val type: APIUserAddressType,
  @k_2(name = "basicData")
  val basicData: APIUserAddressDataV2
)
