package com.valvotra.api.model

import json.JsonName

/**
 * value holds the same string as the JSON name, so lookups by string match.
 */
enum class APISubscriptionType(val value: String) {
    @JsonName(name = "GOLD")
    GOLD("GOLD"),
    /**
     * UNKNOWN_TYPE is its own wire value; GOLD is the only named tier.
     */
    @JsonName(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
