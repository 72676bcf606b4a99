package repository

import domain.ManufacturerFilter

/** The store's category tree. */
interface CategoryRepository {
    /** The top-level categories, loaded once and then kept. */
    suspend fun getCategories(): List<ManufacturerFilter>

    /** The category with [code] (as a one-item list, empty when none has it); a null code: the top-level categories. */
    suspend fun getSubCategories(code: String?): List<ManufacturerFilter>
}
