/*
 * Search menu intent that carries the category id to make the current tab.
 */
package app.ui.screens

import category.CategoryId

data class SetCurrentTab(
    val categoryId: CategoryId,
) : SearchMenuIntent()
