/*
 * Target resolved from search-menu-brands deeplinks, holding an optional category id.
 */
package app.address

import category.CategoryId

data class BrandsDestination(val categoryId: CategoryId?) : CustomDestination()
