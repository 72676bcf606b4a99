/*
 * Moshi JSON model holding an advertiser id plus view-event and click-event URL strings, all three
 * non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISponsorshipDetails(
    @Json(name = "advertiserId") val advertiserId: APIAdvertiserId,
    @Json(name = "viewEventUrl") val viewEventUrl: String,
    @Json(name = "clickEventUrl") val clickEventUrl: String,
)
