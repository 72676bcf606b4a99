/*
 * Moshi-mapped JSON body carrying a list of agreement inputs and the chosen sizeId.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductNotificationRequest(
    @Json(name = "agreements") val agreements: List<APIUserInputAgreement>,
    @Json(name = "sizeId") val sizeId: APIProductSku,
)
