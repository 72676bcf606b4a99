/*
 * Holds an API key string as its own type, apart from APIIxleraUUID.
 */
package com.valvotra.api.model

data class APIIxleraApiKey(
    val value: String
)
