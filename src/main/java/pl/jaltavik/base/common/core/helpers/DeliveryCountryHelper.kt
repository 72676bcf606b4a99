/*
 * Picks a delivery country by matching a country code, taken from the SIM or else the locale,
 * case-insensitively against each country's locale. Several matches are narrowed by the locale's
 * language, and the default is returned when nothing matches.
 */
package pl.jaltavik.base.common.core.helpers

import pl.jaltavik.base.common.core.model.DeliveryCountry
import java.util.Locale

fun getDeliveryCountryByCountryFromSIMCardOrLocale(
    country: String,
    locale: Locale,
    availableDeliveryCountries: List<DeliveryCountry>,
    defaultDeliveryCountry: DeliveryCountry
): DeliveryCountry {
    val country = if (country.isNotEmpty()) {
        country
    } else {
        locale.country
    }
    val countries =
        availableDeliveryCountries.filter {
            it.locale.country.lowercase() == country.lowercase()
        }
    return when {
        countries.isEmpty() -> {
            // The second pass matches the locale's country; when the code already came from the
            // locale, this repeats the first pass and so ends at the default.
            val secondAttemptCountries = availableDeliveryCountries.filter {
                it.locale.country.lowercase() == locale.country.lowercase()
            }
            when (secondAttemptCountries.size) {
                0, 1 -> secondAttemptCountries.getOrNull(0) ?: defaultDeliveryCountry
                else -> {
                    secondAttemptCountries.firstOrNull {
                        it.locale.language == locale.language
                    } ?: secondAttemptCountries[0]
                }
            }
        }
        countries.size == 1 -> countries[0]
        else -> {
            // E.g. code CH and locale fr_FR with de_CH and fr_CH available picks fr_CH; with no
            // language match the first match is kept.
            countries.firstOrNull() { it.locale.language == locale.language } ?: countries[0]
        }
    }
}
