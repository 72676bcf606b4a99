package com.valvotra.api.model

/**
 * @param value The currency code.
 */
public data class APICurrency(
  val value: String
)
