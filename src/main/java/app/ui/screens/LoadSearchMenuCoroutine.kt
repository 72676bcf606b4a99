/*
 * Fetches the category tabs and picks as selected the one whose categoryId equals the default
 * client category's id, then writes both into state.
 */
package app.ui.screens

import app.cms2.CmsMainCategoriesPagerData

internal suspend fun SearchViewModel.loadSearchMenuCoroutine() {
    val pagerData = this.getSearchMenuUseCase.searchMenuNetwork.fetchMainCategories() as CmsMainCategoriesPagerData
    val tabs = pagerData.tabs
    val defaultClientCategory = this.defaultClientCategoryRepository.getDefaultClientCategoryMarket()
    // With no default category, only a tab with a null categoryId can match.
    val defaultSelectedTab = tabs.firstOrNull {
        it.categoryId == defaultClientCategory?.id
    }
    this.state.value = this.state.value.copy(
        selectedTab = defaultSelectedTab,
        tabs = tabs
    )
}
