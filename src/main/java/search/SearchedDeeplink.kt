/*
 * A search item that opens a deeplink under a category label.
 */
package search

import category.CategoryId
import app.address.Deeplink

data class SearchedDeeplink(
    override val categoryId: CategoryId,
    override val label: String,
    val deeplink: Deeplink
) : SearchItem()
