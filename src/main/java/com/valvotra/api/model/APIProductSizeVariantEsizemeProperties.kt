/*
 * Moshi model holding an optional footwear size and an optional display size.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductSizeVariantEsizemeProperties(
    @Json(name = "footwearSize") val footwearSize: APIFootwearSize?,
    @Json(name = "displaySize") val displaySize: APIDisplaySize?,
)
