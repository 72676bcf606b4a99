/*
 * Moshi maps this request body, whose only field is a device instanceId.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIRegisterDeviceRequest(
    @Json(name = "instanceId")
    val instanceId: String
)
