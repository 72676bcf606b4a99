/*
 * Intent carrying a category id, handed to a background request whose errors are ignored.
 */
package app.cms.ui

import category.CategoryId

data class RemoveRecentlySearchedByCategory(val categoryId: CategoryId) : SearchIntent()
