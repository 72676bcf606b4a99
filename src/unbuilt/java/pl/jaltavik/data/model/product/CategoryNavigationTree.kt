package pl.jaltavik.data.model.product

import com.ixlera.sdk.y0

data class CategoryNavigationTree(
        val items: List<ResponseCategory> = listOf()
) {
    /**
     * Checks top-level items in order and returns the first non-null result. An empty tree always
     * gets the fallback.
     */
    fun toCategoryOrParentIfNoChildren(categoryId: String): ResponseCategory {
        items.forEach{ category ->
            category.y0(categoryId)?.let {
                return it
            }
        }
        // No match: fall back to a category wrapping the whole tree.
        return ResponseCategory(items = items)
    }
}
