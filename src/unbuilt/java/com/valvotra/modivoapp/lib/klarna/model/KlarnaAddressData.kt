package com.valvotra.modivoapp.lib.klarna.model

import json.JsonField

/**
 * Billing and shipping are separate, required KlarnaAddress values, even when both hold the same
 * address.
 */
data class KlarnaAddressData(
    @JsonField(name = "billing_address") val billingAddress: KlarnaAddress,
    @JsonField(name = "shipping_address") val shippingAddress: KlarnaAddress
)
