/*
 * Search-side category filter wrapping a list of CategoryItem trees.
 */
package app.filter

data class CategorySearchFilter(
    val items: List<CategoryItem>
) : BaseEntity()
