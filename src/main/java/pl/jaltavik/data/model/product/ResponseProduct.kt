/*
 * Holds one product record; variants, productDescription and sponsorshipDetails may be null, and
 * Moshi reads sponsorshipDetails from the JSON key sponsorship_details.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json
import pl.jaltavik.data.model.product.sponsorship.ResponseSponsorshipDetails
import pl.jaltavik.data.model.product.variant.Variant

data class ResponseProduct(
    val id: String,
    val values: Values,
    val variants: Map<String, Variant>?,
    val productDescription: ProductDescription?,
    @Json(name = "sponsorship_details") val sponsorshipDetails: ResponseSponsorshipDetails?,
)
