package app.filter

import category.CategoryId

/**
 * Overrides only hashCode, so equality still comes from the generated data class equals.
 */
data class CategorySearchFilterItemWithParent(
    val category: CategoryItem,
    val parentId: CategoryId?
) {
    // Parent id comes first in both hash and text form
    override fun hashCode(): Int = (parentId?.hashCode() ?: 0) * 31 + category.hashCode()

    /**
     * Lists parentId before category, the reverse of constructor order.
     */
    override fun toString(): String =
        "CategorySearchFilterItemWithParent(parentId=$parentId, category=$category)"
}
