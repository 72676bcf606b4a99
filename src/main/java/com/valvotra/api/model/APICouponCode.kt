package com.valvotra.api.model

/**
 * @param value The coupon code.
 */
public data class APICouponCode(
  val value: String
)
