package com.valvotra.api.model

import ud0.k_2

/**
 * Body of an order placement; the checksum pins the checkout state, while payment extra data and
 * agreements may be null.
 */
public data class APICreateOrderRequest(
  @k_2(name = "checkoutChecksum")
  val checkoutChecksum: APICheckoutChecksum,
  @k_2(name = "paymentMethodCode")
  val paymentMethodCode: APIPaymentMethodCode,
  @k_2(name = "paymentAdditionalData")
  val paymentAdditionalData: APIPaymentAdditionalData?,
  @k_2(name = "agreements")
  val agreements: List<APIUserInputAgreement>?
)
