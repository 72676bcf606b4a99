package com.valvotra.api.model

import ud0.k_2

/**
 * Points is a non-null list; an empty list is valid.
 */
data class APIInstorePointsResponse(
    @k_2(name = "points") val points: List<APIInstorePointDetails>
)
