/*
 * Moshi-mapped model holding one APIAccountExistenceStatus under the JSON key "status".
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAccountExists(
    @Json(name = "status") val status: APIAccountExistenceStatus
)
