/*
 * Binds size JSON fields to properties and exposes them as keyed attribute maps, with or without
 * null entries.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

data class SizeValues(
    @Json(name = "rozmiar")
    val size: String? = null,
    @Json(name = "rozmiar_uk")
    val sizeUK: String? = null,
    @Json(name = "rozmiar_us")
    val sizeUS: String? = null,
    @Json(name = "dlugosc_wkladki_wewnatrz_buta_cm")
    val insoleLength: String? = null,
    @Json(name = "max_dlugosc_stopy_kupujacego_cm")
    val maxFootLength: String? = null
) {
    /**
     * The plain size field is left out, and absent sizes stay as null entries.
     */
    fun toAttributes(): Map<String, String?> {
        return mapOf(
            "SIZE_UK" to sizeUK,
            "SIZE_US" to sizeUS,
            "INSOLE_LENGTH" to insoleLength,
            "MAX_FOOT_LENGTH" to maxFootLength
        )
    }

    fun toNotNullAttributes(): Map<String, String> {
        // The cast holds because entries with null values are removed first.
        return toAttributes().filter { it.value != null } as Map<String, String>
    }
}
