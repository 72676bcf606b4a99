/*
 * Wraps an advertiser id string in its own type.
 */
package com.valvotra.api.model

data class APIAdvertiserId(
    val value: String,
)
