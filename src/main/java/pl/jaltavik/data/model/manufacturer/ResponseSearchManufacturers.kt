package pl.jaltavik.data.model.manufacturer

import pl.jaltavik.data.model.product.ResponseFilter

/**
 * Filters keyed by name; an empty map means no filters came back.
 */
data class ResponseSearchManufacturers(
    val filters: Map<String, ResponseFilter>,
)
