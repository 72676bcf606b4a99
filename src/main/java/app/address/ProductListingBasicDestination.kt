/*
 * Product listing target with a required query and an optional category id and title.
 */
package app.address

import category.CategoryId

data class ProductListingBasicDestination(
    val query: String,
    val categoryId: CategoryId?,
    val inputTitle: String?,
) : CustomDestination()
