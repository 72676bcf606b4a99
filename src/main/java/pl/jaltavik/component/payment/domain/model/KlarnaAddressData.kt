/*
 * Pairs billing and shipping addresses, which Moshi maps from snake_case JSON keys.
 */
package pl.jaltavik.component.payment.domain.model

import com.squareup.moshi.Json

data class KlarnaAddressData(
    @Json(name = "billing_address") val billingAddress: KlarnaAddressEntity,
    @Json(name = "shipping_address") val shippingAddress: KlarnaAddressEntity
)
