package app.data.repository

import category.CategoryId

internal class ClearCategoryAction(
    private val owner: RecentlySearchedRepository,
    private val category: CategoryId
) {
    suspend operator fun invoke() {
        with(owner) {
            // The list is loaded first if needed, so the other categories' searches stay published.
            getItemsOrLoad().removeIf { it.categoryId == category }
            queries.deleteByCategory(category.value)
            publish(items)
        }
    }
}
