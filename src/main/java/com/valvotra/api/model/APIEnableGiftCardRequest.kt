/*
 * Carries one boolean, under JSON key enabled, that turns a gift card on or off.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIEnableGiftCardRequest (
    @Json(name = "enabled")
    val enabled: Boolean
)
