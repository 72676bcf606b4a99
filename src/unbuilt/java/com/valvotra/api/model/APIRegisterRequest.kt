package com.valvotra.api.model

import json.JsonName

/**
 * The request body for registering, with a single smsCode field.
 */
data class APIRegisterRequest(
    @JsonName(name = "smsCode")
    val smsCode: String
)
