/*
 * Request body for creating an order, serialized by Moshi under the shown JSON names; payment
 * method, payment data and agreements may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

public data class APICreateOrderRequest(
  @Json(name = "checkoutChecksum")
  val checkoutChecksum: APICheckoutChecksum,
  @Json(name = "paymentMethodCode")
  val paymentMethodCode: APIPaymentMethodCode?,
  @Json(name = "paymentAdditionalData")
  val paymentAdditionalData: APIPaymentAdditionalData?,
  @Json(name = "agreements")
  val agreements: List<APIUserInputAgreement>?
)
