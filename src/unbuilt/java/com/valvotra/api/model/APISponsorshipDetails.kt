package com.valvotra.api.model

import json.FieldName

/**
 * Sponsored item details; the view and click event URLs are kept as plain strings.
 */
data class APISponsorshipDetails(
    @FieldName(name = "advertiserId") val advertiserId: APIAdvertiserId,
    @FieldName(name = "viewEventUrl") val viewEventUrl: String,
    @FieldName(name = "clickEventUrl") val clickEventUrl: String,
)
