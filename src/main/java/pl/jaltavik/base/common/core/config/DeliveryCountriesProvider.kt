/*
 * Supplies the delivery countries on offer and the one to use by default.
 */
package pl.jaltavik.base.common.core.config

import pl.jaltavik.base.common.core.model.DeliveryCountry

interface DeliveryCountriesProvider {
    val defaultDeliveryCountry: DeliveryCountry
    val deliveryCountries: List<DeliveryCountry>
}
