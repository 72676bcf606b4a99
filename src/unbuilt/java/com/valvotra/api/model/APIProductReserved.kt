package com.valvotra.api.model

import json.JsonName

/**
 * Reservation result carrying only the order number under key "orderNumber".
 */
data class APIProductReserved(
    @JsonName(name = "orderNumber") val orderNumber: APIOrderNumber
)
