package com.valvotra.api.model

import java.util.Date

import ud0.k_2

/**
 * Start and end dates are always present, while the counter start date may be absent.
 */
data class APIPromoDate(
    @k_2(name = "startPromoDate")
    val startPromoDate: Date,
    @k_2(name = "startCounterPromoDate")
    val startCounterPromoDate: Date?,
    @k_2(name = "endPromoDate")
    val endPromoDate: Date
)
