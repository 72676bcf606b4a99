package com.valvotra.api.model

import ud0.k_2

/**
 * INPUT_PRODUCT_IDS is the only named order, the one in which the product IDs were supplied.
 */
enum class APICarouselSortOrderType(val value: String) {
    @k_2(name = "INPUT_PRODUCT_IDS") INPUT_PRODUCT_IDS("INPUT_PRODUCT_IDS"),
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
