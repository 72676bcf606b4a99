package pl.jaltavik.component.payment.domain.model

import com.squareup.moshi.Json

/**
 * Json supplies snake_case serialized names for the multi-word fields; email, city, country and
 * phone keep their property names as keys.
 */
data class KlarnaAddressEntity(
    val email: String,

    @Json(name = "given_name")
    val givenName: String,

    @Json(name = "family_name")
    val familyName: String,

    @Json(name = "street_address")
    val streetAddress: String,

    @Json(name = "street_address2")
    val streetAddress2: String,

    @Json(name = "postal_code")
    val postalCode: String,

    val city: String,

    val country: String,

    val phone: String
)
