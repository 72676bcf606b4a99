package com.valvotra.api.model

import json.JsonName

/**
 * Each value string equals its JSON name, so the wire form and value always agree.
 */
enum class APIUserAddressType(val value: String) {
    @JsonName(name = "PERSONAL") PERSONAL("PERSONAL"),
    @JsonName(name = "COMPANY") COMPANY("COMPANY"),
    @JsonName(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
