package com.valvotra.api.model

import com.ixlera.sdk.Ve1

/**
 * Request body for account removal; the reason may be null and is serialized under the JSON name
 * "reason".
 */
data class APIRemoveAccountRequest(
    @Ve1(
        name = "reason"
    )
    val reason: String?
)
