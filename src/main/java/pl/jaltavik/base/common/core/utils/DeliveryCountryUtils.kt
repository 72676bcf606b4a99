package pl.jaltavik.base.common.core.utils

import android.content.Context
import android.telephony.TelephonyManager
import pl.jaltavik.base.common.core.helpers.getDeliveryCountryByCountryFromSIMCardOrLocale
import pl.jaltavik.base.common.core.model.DeliveryCountry

/**
 * The delivery country for a first start: the SIM card's country, else the device locale's, among
 * [deliveryCountries]; [defaultDeliveryCountry] when none matches.
 */
fun Context.getDefaultDeliveryCountry(
    defaultDeliveryCountry: DeliveryCountry,
    deliveryCountries: List<DeliveryCountry>,
): DeliveryCountry {
    val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    return getDeliveryCountryByCountryFromSIMCardOrLocale(
        telephonyManager?.simCountryIso.orEmpty(),
        resources.configuration.locales[0],
        deliveryCountries,
        defaultDeliveryCountry,
    )
}
