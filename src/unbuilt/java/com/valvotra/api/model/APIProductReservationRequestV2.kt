package com.valvotra.api.model

import json.JsonName

/**
 * Request body for reserving product SKUs at a store; each field maps to the JSON key named in its
 * annotation, and skus may list several.
 */
data class APIProductReservationRequestV2(
    @JsonName(name = "id") val id: APIProductId,
    @JsonName(name = "skus") val skus: List<APIProductSku>,
    @JsonName(name = "storeId") val storeId: APIStoreId,
    @JsonName(name = "firstName") val firstName: APIFirstName,
    @JsonName(name = "lastName") val lastName: APILastName,
    @JsonName(name = "phoneNumber") val phoneNumber: APIPhoneNumber,
    @JsonName(name = "email") val email: APIEmail
)
