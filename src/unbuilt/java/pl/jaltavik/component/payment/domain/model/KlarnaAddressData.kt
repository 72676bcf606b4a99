package pl.jaltavik.component.payment.domain.model

import com.ixlera.sdk.Ve1

/**
 * Serialized names map both addresses to snake_case fields.
 */
data class KlarnaAddressData(
    @Ve1(name = "billing_address") val billingAddress: KlarnaAddressEntity,
    @Ve1(name = "shipping_address") val shippingAddress: KlarnaAddressEntity
)
