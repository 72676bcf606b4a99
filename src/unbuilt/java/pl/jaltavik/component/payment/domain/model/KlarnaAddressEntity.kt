package pl.jaltavik.component.payment.domain.model

import com.ixlera.sdk.Ve1

/**
 * Ve1 supplies snake_case serialized names for the multi-word fields; email, city, country and
 * phone keep their property names as keys.
 */
data class KlarnaAddressEntity(
    val email: String,

    @Ve1(name = "given_name")
    val givenName: String,

    @Ve1(name = "family_name")
    val familyName: String,

    @Ve1(name = "street_address")
    val streetAddress: String,

    @Ve1(name = "street_address2")
    val streetAddress2: String,

    @Ve1(name = "postal_code")
    val postalCode: String,

    val city: String,

    val country: String,

    val phone: String
)
