@file:JvmName("CountryConfigKt")

package pl.jaltavik.data.model.product

import com.ixlera.sdk.y60

/**
 * Argument order is country, locale, clientID; y60 takes them positionally, so reordering swaps
 * values.
 */
fun CountryConfig.mapFromRemoteConfig(): y60 =
    y60(
        this.country,
        this.locale,
        this.clientID
    )
