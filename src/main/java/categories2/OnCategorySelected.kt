/*
 * A CategoriesIntent carrying the selected Category and a categories count.
 */
package categories2

import app.category.Category

internal data class OnCategorySelected internal constructor(
    val category: Category,
    val categoriesCount: Int,
) : CategoriesIntent()
