package pl.jaltavik.base.common.core.model

import pl.jaltavik.lib.domain.model.address.CountryCode

/** The international dialling prefix of a delivery country, to start an empty phone number field. */
object PhoneCodeHelper {
    private val prefixes = mapOf(
        "PL" to "+48", "CZ" to "+420", "RO" to "+40", "HU" to "+36", "DE" to "+49", "BG" to "+359",
        "GR" to "+30", "IT" to "+39", "FR" to "+33", "LT" to "+370", "LV" to "+371", "HR" to "+385",
        "UA" to "+380", "SE" to "+46", "ES" to "+34", "CH" to "+41", "SI" to "+386", "SK" to "+421",
        "AT" to "+43", "BE" to "+32", "DK" to "+45", "EE" to "+372", "FI" to "+358", "LU" to "+352",
        "NL" to "+31", "PT" to "+351",
    )

    /** Null for a country the shop has no prefix for. */
    fun prefixFor(countryCode: CountryCode): String? = prefixes[countryCode.codeName.uppercase()]
}
