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
