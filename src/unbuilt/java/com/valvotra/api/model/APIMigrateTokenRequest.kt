package com.valvotra.api.model

import ud0.k_2

/**
 * Carries the migrateToken as a JSON body under the key "migrateToken".
 */
data class APIMigrateTokenRequest(
    @k_2(name = "migrateToken") val migrateToken: String
)
