/*
 * Holds country, locale and clientID, which mapFromRemoteConfig copies positionally into
 * AuthCountryConfig.
 */
package pl.jaltavik.data.model.product

data class CountryConfig(
    val country: String,
    val locale: String,
    val clientID: String
)
