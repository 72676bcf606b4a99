/*
 * Carries the size chart list that Moshi reads from the annotated JSON key; the list may be null.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

data class ManufacturerTableValues(
    @Json(name = "tabela_rozmiarow") val sizeChart: List<Size>?
)
