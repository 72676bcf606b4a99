package com.valvotra.api.model

import ud0.k_2

/**
 * @param cartId The created cart ID.
 */
public data class APICreateCartResponse(
  @k_2(name = "cartId")
  val cartId: APICartId
)
