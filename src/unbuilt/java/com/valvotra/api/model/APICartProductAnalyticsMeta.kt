package com.valvotra.api.model

import ud0.k_2

/**
 * The category id and name lists are separate, so nothing here enforces equal lengths.
 */
data class APICartProductAnalyticsMeta(
    @k_2(name = "categoryIds")
    val categoryIds: List<APICategoryId>,
    @k_2(name = "categoryNames")
    val categoryNames: List<APICategoryName>,
    @k_2(name = "manufacturerCode")
    val manufacturerCode: String
)
