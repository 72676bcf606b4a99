package com.valvotra.api.model

import serialization.JsonField

/**
 * Wire names for listing item kinds; value equals the JSON name, including UNKNOWN_TYPE.
 */
enum class APIProductListingItemType(val value: String) {
    @JsonField(name = "DEFAULT") DEFAULT("DEFAULT"),
    @JsonField(name = "CMS") CMS("CMS"),
    @JsonField(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
