package app.data.repository

import category.CategoryId

internal class ClearCategoryAction(
    private val owner: RecentlySearchedRepository,
    private val category: CategoryId
) {
    suspend operator fun invoke() {
        with(owner) {
            // If items were never loaded, only the database rows are cleared, and publish emits an
            // empty list.
            items?.removeIf { it.categoryId == category }
            queries.deleteByCategory(category.value)
            publish(items)
        }
    }
}
