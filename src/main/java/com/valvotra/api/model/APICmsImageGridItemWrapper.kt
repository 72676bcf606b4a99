/*
 * Moshi maps one image grid entry from the JSON "value" key, which may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsImageGridItemWrapper(
    @Json(name = "value") val value: APICmsImageGridItem?
)
