/*
 * Holds one localized string value with optional locale, language and region tags and a boolean
 * flag, each null when absent. LocalizationSerializer decodes it and calls the mask constructor,
 * where bit 1 shl i keeps the parameter in position i.
 */
package config

import kotlinx.serialization.Serializable

@Serializable(with = LocalizationSerializer::class)
data class Localization(
    val defaultValue: Boolean? = null,
    val locale: String? = null,
    val language: String? = null,
    val region: String? = null,
    val value: String? = null
) {
    /** Builds an instance from decoded fields; a field whose bit in [presenceMask] is unset stays null. */
    constructor(
        presenceMask: Int,
        defaultValue: Boolean?,
        locale: String?,
        language: String?,
        region: String?,
        value: String?
    ) : this(
        if ((presenceMask and 1) == 0) null else defaultValue,
        if ((presenceMask and 2) == 0) null else locale,
        if ((presenceMask and 4) == 0) null else language,
        if ((presenceMask and 8) == 0) null else region,
        if ((presenceMask and 16) == 0) null else value
    )

    /**
     * The flag prints as default, its wire key, rather than as defaultValue.
     */
    override fun toString(): String =
        "Localization(default=$defaultValue, locale=$locale, language=$language, region=$region, value=$value)"
}
