package usecase

import domain.ManufacturerFilter
import repository.CategoryRepository

/** The category with the given code (its node with its subcategories); no code: the top-level categories. */
class GetSubCategoriesUseCase(private val repository: CategoryRepository) {
    suspend operator fun invoke(code: String?): List<ManufacturerFilter> = repository.getSubCategories(code)
}
