package pl.jaltavik.lib.domain.model.address

/**
 * Code of a country, as the address models compare it with a taxpayer id (codeName, such as "PL").
 */
data class CountryCode(val codeName: String)
