package search

import category.CategoryId

/**
 * A recently searched entry: a typed query or a followed deeplink, each within a category.
 */
sealed class SearchItem {
    abstract val categoryId: CategoryId
    abstract val label: String
}
