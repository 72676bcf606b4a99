/*
 * Wraps a chosen Category as one kind of NavigationResult.
 */
package categories2

import app.category.Category

internal data class CategoryResult(
    val category: Category,
) : NavigationResult()
