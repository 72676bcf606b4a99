/*
 * Moshi maps a product reservation: product, sizes, store and the customer's contact details.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Sizes is a list, so one request can name several sizes.
 */
data class APIProductReservationRequest(
    @Json(name = "id") val id: APIProductId,
    @Json(name = "sizes") val sizes: List<APIProductSize>,
    @Json(name = "storeId") val storeId: APIStoreId,
    @Json(name = "firstName") val firstName: APIFirstName,
    @Json(name = "lastName") val lastName: APILastName,
    @Json(name = "phoneNumber") val phoneNumber: APIPhoneNumber,
    @Json(name = "email") val email: APIEmail,
)
