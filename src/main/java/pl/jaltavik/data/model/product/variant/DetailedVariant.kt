/*
 * Models a size variant whose extra attributes arrive as an untyped map and are converted on
 * demand into VariantValues.
 */
package pl.jaltavik.data.model.product.variant

import com.squareup.moshi.Json
import com.ixlera.sdk.MoshiJsonConverter
import com.ixlera.sdk.MoshiProvider
import com.ixlera.sdk.fromJsonMap

/**
 * Stock and sort order are nullable; the extension properties in DetailedVariantExtensions read
 * them as zero.
 */
data class DetailedVariant(
    val id: String,
    val size: String,
    @Json(name = "stock_quantity") val stockQuantity: Int?,
    val values: Map<String, Any>,
    @Json(name = "sort_order") val sortOrder: Int?
) {

    // Converts the raw values map through Moshi, falling back to empty values.
    fun toVariantValues(): VariantValues {
        val moshi = MoshiProvider.prepareDefaultMoshi()
        // The conversion runs again on every call, so callers that need the values repeatedly
        // should keep the result.
        return MoshiJsonConverter(moshi).fromJsonMap<VariantValues>(values) ?: VariantValues()
    }
}
