package repository

import domain.ManufacturerFilter

/** The store's category tree. */
interface CategoryRepository {
    /** The top-level categories, loaded once and then kept. */
    suspend fun getCategories(): List<ManufacturerFilter>
}
