package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * @param cartId The created cart ID.
 */
public data class APICreateCartResponse(
  @Json(name = "cartId")
  val cartId: APICartId
)
