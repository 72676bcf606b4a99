package com.valvotra.api.model

import ud0.k_2

/**
 * Price per unit; unitFactor is an Int while size is a Double, so size may be fractional.
 */
data class APIUnitPrice(
    @k_2(name = "value") val value: APIMoney,
    @k_2(name = "unit") val unit: String,
    @k_2(name = "unitFactor") val unitFactor: Int,
    @k_2(name = "size") val size: Double,
)
