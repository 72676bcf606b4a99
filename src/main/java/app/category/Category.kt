/*
 * Models a category tree node; a null or empty subcategory list both count as having none.
 */
package app.category

import app.address.Deeplink
import category.CategoryId

data class Category(
    val id: CategoryId,
    val name: String,
    val deeplink: Deeplink?,
    val subcategories: List<Category>?
) {
    fun hasSubcategories(): Boolean = subcategories?.isNotEmpty() ?: false
}
