package pl.jaltavik.data.model.product

data class CategoryNavigationTree(
        val items: List<ResponseCategory> = listOf()
) {
    /**
     * Checks top-level items in order and returns the first non-null result. An empty tree always
     * gets the fallback.
     */
    fun toCategoryOrParentIfNoChildren(categoryId: String): ResponseCategory {
        items.forEach{ category ->
            category.findCategoryOrParentIfNoChildren(categoryId)?.let {
                return it
            }
        }
        // No match: fall back to a category wrapping the whole tree.
        return ResponseCategory(children = items)
    }
}

// The category with that id, or its parent when it has no children (a top-level leaf is itself).
private fun ResponseCategory.findCategoryOrParentIfNoChildren(
    categoryId: String,
    parent: ResponseCategory? = null
): ResponseCategory? {
    if (id == categoryId) return if (children.isEmpty()) parent ?: this else this
    children.forEach { child -> child.findCategoryOrParentIfNoChildren(categoryId, this)?.let { return it } }
    return null
}
