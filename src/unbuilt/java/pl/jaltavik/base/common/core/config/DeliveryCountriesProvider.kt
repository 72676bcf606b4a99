package pl.jaltavik.base.common.core.config

import com.ixlera.sdk.Wg0

interface DeliveryCountriesProvider {
    /**
     * The fallback country used when no delivery country matches.
     */
    val defaultDeliveryCountry: Wg0
    val deliveryCountries: List<Wg0>
}
