/*
 * Pairs a feed item with the category it belongs to.
 */
package homefeed.sections

import category.CategoryId

internal data class CategoryItem(
    val categoryId: CategoryId,
    val item: FeedItem,
)
