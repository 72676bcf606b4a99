package pl.jaltavik.data.model.manufacturer

import domain.ManufacturerFilter
import pl.jaltavik.data.model.product.ResponseFilter
import wr.SearchConstants

/**
 * Filters keyed by name; an empty map means no filters came back.
 */
data class ResponseSearchManufacturers(
    val filters: Map<String, ResponseFilter>,
) {
    /** The manufacturers filter, its options the manufacturers; none in the reply: an empty one. */
    fun mapToDomainModel(): ManufacturerFilter {
        val filter = filters[SearchConstants.MANUFACTURERS] ?: return ManufacturerFilter(SearchConstants.MANUFACTURERS)
        return ManufacturerFilter(
            filter.code,
            filter.label,
            filter.options.mapTo(mutableListOf()) { ManufacturerFilter(it.code, it.label) },
        )
    }
}
