/*
 * Moshi request body whose only field is the item quantity, serialized as itemQuantity.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIUpdateQuantityItemCartRequest(@Json(name = "itemQuantity") val itemQuantity: Int)
