/*
 * Moshi reads the JSON key variant_dimension into variantDimension, which may be null.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

data class Family(
    @Json(name = "variant_dimension") val variantDimension: String?
)
