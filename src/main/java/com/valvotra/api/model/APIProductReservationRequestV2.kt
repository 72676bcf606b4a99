/*
 * Reservation request body whose properties map to same-named JSON keys through Moshi's Json
 * annotation.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Several skus of one product can go in a single request.
 */
data class APIProductReservationRequestV2(
    @Json(name = "id") val id: APIProductId,
    @Json(name = "skus") val skus: List<APIProductSku>,
    @Json(name = "storeId") val storeId: APIStoreId,
    @Json(name = "firstName") val firstName: APIFirstName,
    @Json(name = "lastName") val lastName: APILastName,
    @Json(name = "phoneNumber") val phoneNumber: APIPhoneNumber,
    @Json(name = "email") val email: APIEmail
)
