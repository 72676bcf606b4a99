package conversion

import operation.CountriesQuery
import pl.jaltavik.lib.domain.model.address.Country
import pl.jaltavik.lib.domain.model.address.CountryCode

/** A country as an address names it; no name reads as empty. */
fun CountriesQuery.Country.map() = Country(id, fullNameLocale.orEmpty(), countryCode?.let(::CountryCode))
