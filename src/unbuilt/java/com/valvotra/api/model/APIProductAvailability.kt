package com.valvotra.api.model

import json.JsonName

/**
 * Each entry pairs one size with its status, so availability is reported per size.
 */
data class APIProductAvailability(
    @JsonName(name = "size") val size: APIProductSize,
    @JsonName(name = "status") val status: APIProductAvailabilityStatus
)
