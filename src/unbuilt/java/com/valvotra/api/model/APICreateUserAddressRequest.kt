package com.valvotra.api.model

import ud0.k_2

/**
 * Pairs the checkout address type with the company or personal address being created.
 */
public data class APICreateUserAddressRequest(
  @k_2(name = "addressType")
  val addressType: APICheckoutAddressType,
  @k_2(name = "address")
  val address: APICreateUserAddress
)
