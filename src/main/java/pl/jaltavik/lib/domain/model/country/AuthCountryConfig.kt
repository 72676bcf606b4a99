package pl.jaltavik.lib.domain.model.country

/**
 * A country's sign-in client, as `CountryConfig.mapFromRemoteConfig` builds it from the remote
 * config entry (country, locale and client id, in that order).
 */
data class AuthCountryConfig(
    val country: String,
    val locale: String,
    val clientId: String
)
