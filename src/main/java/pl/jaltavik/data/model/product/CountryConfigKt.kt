@file:JvmName("CountryConfigKt")

package pl.jaltavik.data.model.product

import pl.jaltavik.lib.domain.model.country.AuthCountryConfig

/**
 * Argument order is country, locale, clientID; AuthCountryConfig takes them positionally, so reordering swaps
 * values.
 */
fun CountryConfig.mapFromRemoteConfig(): AuthCountryConfig =
    AuthCountryConfig(
        this.country,
        this.locale,
        this.clientID
    )
