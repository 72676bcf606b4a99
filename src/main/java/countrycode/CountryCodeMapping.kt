package countrycode

import pl.jaltavik.lib.domain.model.address.CountryCode

/** A country code as the server sends it ("PL"). */
fun String.toCountryCode() = CountryCode(this)
