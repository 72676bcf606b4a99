package app.filters

import app.filter.CategoryItem

/**
 * isLeaf and isSelected are stored per item beside the CategoryItem they describe.
 */
data class CategoriesFilterViewItem(
  val category: CategoryItem,
  val isLeaf: Boolean,
  val isSelected: Boolean,
  val description: String?,
)

/**
 * The row of [category] among this level's items: selected when [selectedItems] hold its id (a
 * reloaded tree holds other instances of the same categories); a category with items is described
 * by the labels of the selected categories beneath it.
 */
fun CategoryItem.createViewItem(selectedItems: List<CategoryItem>, category: CategoryItem): CategoriesFilterViewItem {
  val selectedBelow = selectedItems.filter { it.id != category.id && category.contains(it) }
  return CategoriesFilterViewItem(
    category = category,
    isLeaf = category.isLeaf,
    isSelected = selectedItems.any { it.id == category.id },
    description = selectedBelow.takeIf { it.isNotEmpty() }?.joinToString { it.label },
  )
}

private fun CategoryItem.contains(item: CategoryItem): Boolean = items.any { it.id == item.id || it.contains(item) }
