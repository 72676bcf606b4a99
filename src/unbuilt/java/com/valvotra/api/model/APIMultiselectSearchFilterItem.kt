package com.valvotra.api.model

import ud0.k_2

/**
 * One selectable option; productsQuantity is the product count shown beside it.
 */
data class APIMultiselectSearchFilterItem(
    @k_2(name = "id")
    val id: APISearchFilterItemId,
    @k_2(name = "label")
    val label: String,
    @k_2(name = "productsQuantity")
    val productsQuantity: Int
)
