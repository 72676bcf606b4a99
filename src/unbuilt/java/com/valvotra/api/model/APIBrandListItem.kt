package com.valvotra.api.model

import ud0.k_2

/**
 * productsQuantity is a non-null Int, so a missing count cannot be told apart from zero here.
 */
data class APIBrandListItem(
    @k_2(name = "label") val label: String,
    @k_2(name = "productsQuantity") val productsQuantity: Int,
    @k_2(name = "deeplink") val deeplink: APIDeeplink
)
