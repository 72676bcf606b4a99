/*
 * Moshi model pairing sponsored products with their sponsorship details.
 */
package pl.jaltavik.data.model.product.sponsorship

import com.squareup.moshi.Json
import pl.jaltavik.data.model.product.ResponseProduct

/**
 * Both fields are nullable, so callers must handle missing products or details.
 */
data class ResponseSponsorshipPlacement(
    val products: List<ResponseProduct>?,
    @Json(name = "sponsorship_details") val sponsorshipDetails: ResponseSponsorshipDetails?
)
