package com.valvotra.api.model

import json.ApiField

/**
 * Each constant's value and ApiField name match its identifier, so renaming one changes the wire
 * string.
 */
enum class APIProductPromoBannerType(val value: String) {
    @ApiField(name = "MARKETING") MARKETING("MARKETING"),
    @ApiField(name = "ONGOING") ONGOING("ONGOING"),
    @ApiField(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
