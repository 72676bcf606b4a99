/*
 * Label and value pair mapped by Moshi, describing one product attribute as two strings.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductAttribute(
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String
)
