/*
 * Holds a country's identifier, localized full name and code; every field has a default, so
 * Country() needs no arguments.
 */
package pl.jaltavik.base.common.core.model.address

import pl.jaltavik.lib.domain.model.address.CountryCode

data class Country
(
        val id: String? = null,
        val fullNameLocale: String = "",
        val countryCode: CountryCode? = null
)
