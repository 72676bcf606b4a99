package pl.jaltavik.base.common.core.config

import pl.jaltavik.base.common.core.model.DeliveryCountry

/** The app delivers to every declared country; the first declared one is the fallback. */
class AppDeliveryCountriesProvider : DeliveryCountriesProvider {
    override val deliveryCountries: List<DeliveryCountry> = DeliveryCountry.entries

    override val defaultDeliveryCountry: DeliveryCountry = deliveryCountries.first()
}
