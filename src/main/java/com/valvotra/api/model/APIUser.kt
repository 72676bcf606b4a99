/*
 * Moshi model of a user whose id, email and address list are non-null, while every other field is
 * nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Nothing here checks that the default address ids match an entry in addresses.
 */
data class APIUser(
    @Json(name = "id") val id: APIUserId,
    @Json(name = "email") val email: String,
    @Json(name = "firstName") val firstName: APIFirstName?,
    @Json(name = "lastName") val lastName: APILastName?,
    @Json(name = "addresses") val addresses: List<APIUserAddress>,
    @Json(name = "defaultDeliveryAddressId") val defaultDeliveryAddressId: APIUserAddressId?,
    @Json(name = "defaultBillingAddressId") val defaultBillingAddressId: APIUserAddressId?,
    @Json(name = "loyaltyCardNumber") val loyaltyCardNumber: APILoyaltyCardNumber?,
    @Json(name = "jalreNoData") val jalreNoData: APIJalreNoData?,
)
