package com.valvotra.api.model

/**
 * @param value The customer ID.
 */
public data class APICustomerId(
  val value: Int
)
