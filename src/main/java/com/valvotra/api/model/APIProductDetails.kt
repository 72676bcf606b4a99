/*
 * Holds a product's detail sections as a list parsed from JSON.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductDetails(
    @Json(name = "sections") val sections: List<APIProductDetailsSection>
)
