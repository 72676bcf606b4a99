/*
 * Target for categories deeplinks; category id and title may each be absent.
 */
package app.address

import category.CategoryId

data class CategoriesDestination(val categoryId: CategoryId?, val inputTitle: String?) : CustomDestination()
