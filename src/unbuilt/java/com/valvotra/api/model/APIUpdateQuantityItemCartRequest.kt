package com.valvotra.api.model

import ud0.k_2

/**
 * Request body carrying the new item quantity under the JSON key "itemQuantity".
 */
data class APIUpdateQuantityItemCartRequest(@k_2(name = "itemQuantity") val itemQuantity: Int)
