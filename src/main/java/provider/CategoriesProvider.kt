package provider

import domain.ManufacturerFilter

/** The kept category tree, by code. */
interface CategoriesProvider {
    /** The category with [code] (as a one-item list), or the top-level categories for null. */
    suspend fun getSubCategories(code: String?): List<ManufacturerFilter>

    /** Forgets the kept categories, so the next read loads them again. */
    fun clearCategories()
}
