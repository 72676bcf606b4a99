/*
 * Holds a country record whose id and country code may both be absent.
 */
package pl.jaltavik.lib.domain.model.address

data class Country(
    val id: String? = null,
    val fullNameLocale: String = "",
    val countryCode: CountryCode? = null
)
