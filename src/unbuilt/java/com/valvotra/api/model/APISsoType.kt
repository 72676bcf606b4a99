package com.valvotra.api.model

import json.FieldName

/**
 * JSON names match each constant's value, so serialized and stored strings agree.
 */
enum class APISsoType(val value: String) {
    @FieldName(name = "google")
    GOOGLE("google"),

    @FieldName(name = "facebook")
    FACEBOOK("facebook"),

    @FieldName(name = "apple")
    APPLE("apple"),

    /**
     * Marker for unknown SSO type
     */
    @FieldName(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
