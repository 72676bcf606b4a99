package com.valvotra.api.model

/**
 * Wraps the UUID string in its own type, separate from APIIxleraApiKey.
 */
data class APIIxleraUUID(
    val value: String
)
