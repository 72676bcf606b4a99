/*
 * Hands back the category list from CategoryRepository unchanged, as ManufacturerFilter items.
 */
package usecase

import domain.ManufacturerFilter
import repository.CategoryRepository

/** The store's top-level categories. */
class GetCategoriesUseCase(private val repository: CategoryRepository) {
    suspend operator fun invoke(): List<ManufacturerFilter> = repository.getCategories()
}
