/*
 * Holds a country as an optional id, a localized name and an optional code.
 */
package pl.jaltavik.base.common.core.model

import pl.jaltavik.lib.domain.model.address.CountryCode

data class Country(
        val id: String? = null,
        val fullNameLocale: String = "",
        val countryCode: CountryCode? = null
)
