/*
 * Moshi-mapped registration result carrying the user, their tokens and a loyalty status that may
 * be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIRegistrationResponse(
    @Json(name = "user")
    val user: APIUser,
    @Json(name = "userTokens")
    val userTokens: APIUserTokens,
    @Json(name = "loyaltyRegistrationStatus")
    val loyaltyRegistrationStatus: APILoyaltyRegistrationStatus?
)
