package app.categorytree

import app.filter.CategoryItem
import app.filter.CategorySearchFilterItemWithParent
import category.CategoryId

/**
 * Flattens a category tree into a lookup by id, each entry with the id of its parent (null at the
 * top level), so a picker can move down to a category's items and back up to its parent.
 */
object CategoryTreeBuilder {

    fun build(categories: List<CategoryItem>): Map<CategoryId, CategorySearchFilterItemWithParent> =
        LinkedHashMap<CategoryId, CategorySearchFilterItemWithParent>().also { add(it, categories, null) }

    private fun add(
        tree: MutableMap<CategoryId, CategorySearchFilterItemWithParent>,
        categories: List<CategoryItem>,
        parentId: CategoryId?,
    ) {
        categories.forEach { category ->
            tree[category.id] = CategorySearchFilterItemWithParent(category, parentId)
            add(tree, category.items, category.id)
        }
    }
}
