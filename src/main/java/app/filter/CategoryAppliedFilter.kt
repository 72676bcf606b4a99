/*
 * Holds the category ids chosen for an applied category filter.
 */
package app.filter

import category.CategoryId

data class CategoryAppliedFilter(
    val categoryIds: List<CategoryId>
) : BaseModel2()
