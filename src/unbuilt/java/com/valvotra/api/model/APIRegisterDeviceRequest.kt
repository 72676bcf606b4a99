package com.valvotra.api.model

import json.JsonName

/**
 * The request body for registering a device, with a single instanceId field.
 */
data class APIRegisterDeviceRequest(
    @JsonName(name = "instanceId")
    val instanceId: String
)
