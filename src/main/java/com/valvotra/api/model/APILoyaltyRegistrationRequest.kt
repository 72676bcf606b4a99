/*
 * Moshi-mapped loyalty registration body: a list of agreement inputs plus a nullable view id.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILoyaltyRegistrationRequest(
    @Json(name = "viewId")
    val viewId: APIViewId?,
    @Json(name = "agreements")
    val agreements: List<APIUserInputAgreement>,
)
