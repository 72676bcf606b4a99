package com.valvotra.api.model

import ud0.k_2

/**
 * Fields are bound to the JSON keys named in each annotation, not to the property names.
 */
data class APICartDeliveryCostInfo(
    @k_2(name = "price")
    val price: APIMoney,
    @k_2(name = "priceLabelType")
    val priceLabelType: APIPriceLabelType
)
