package com.valvotra.api.model

import json.JsonName

enum class APISystemCheckStatus(val value: String) {
    @JsonName(name = "OK")
    OK("OK"),
    /**
     * The wire value is "Error" in mixed case, unlike the constant name ERROR.
     */
    @JsonName(name = "Error")
    ERROR("Error"),
    @JsonName(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
