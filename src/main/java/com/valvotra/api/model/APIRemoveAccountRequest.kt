/*
 * Request body for removing an account, with an optional reason sent as "reason".
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIRemoveAccountRequest(
    @Json(
        name = "reason"
    )
    val reason: String?
)
