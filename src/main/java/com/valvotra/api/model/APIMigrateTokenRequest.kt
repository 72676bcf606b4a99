/*
 * Moshi request body that carries one migrateToken string, which may not be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMigrateTokenRequest(
    @Json(name = "migrateToken") val migrateToken: String
)
