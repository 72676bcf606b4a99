package app.ui.screens

import app.cms2.CmsMainCategoriesPagerTab
import category.CategoryId

/**
 * What the search menu hands to [SearchViewModel]: load the menu, pick a tab or a category's tab,
 * open the search.
 */
sealed class SearchIntent {
    object Init : SearchIntent()

    data class SelectTab(val tab: CmsMainCategoriesPagerTab) : SearchIntent()

    object SearchClicked : SearchIntent()

    data class SelectCategory(val categoryId: CategoryId) : SearchIntent()
}
