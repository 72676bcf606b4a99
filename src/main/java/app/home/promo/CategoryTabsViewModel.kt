/*
 * Holds the selected tab of a CMS main-categories pager in a state flow that starts from the CMS
 * data given at construction.
 */
package app.home.promo

import app.cms.CmsComponentModel
import app.cms2.CmsMainCategoriesPagerData
import app.cms2.CmsMainCategoriesPagerTab
import kotlinx.coroutines.flow.MutableStateFlow

class CategoryTabsViewModel(data: CmsMainCategoriesPagerData) : FlowHandler(), CmsComponentModel {
    private val tabsState: MutableStateFlow<CmsMainCategoriesPagerData> = MutableStateFlow(data)

    override fun getTabsState(): MutableStateFlow<CmsMainCategoriesPagerData> = tabsState

    override fun selectTab(tabItem: CmsMainCategoriesPagerTab) {
        val value = tabsState.value
        // Builds a new data object with the same tabs and the chosen tab's categoryId, so state
        // collectors get a fresh value.
        tabsState.value = CmsMainCategoriesPagerData(value.tabs, tabItem.categoryId)
    }
}
