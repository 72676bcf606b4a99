package categories2

import app.category.Category
import category.CategoryId

/**
 * Pairs a category with its parent's id; parentId is null for top-level categories.
 */
internal data class CategoryWithParent(
    // null if this category is a top-most one, i.e., if it has no parents
    val parentId: CategoryId?,
    val category: Category,
)
