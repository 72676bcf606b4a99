package app.home.promo

import app.cms2.CmsMainCategoriesPagerData
import app.cms2.CmsMainCategoriesPagerTab
import app.coroutine.BaseViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * What the category tabs' screen calls: the tabs data with the shown category, and selecting a
 * tab.
 */
abstract class BaseCategoryTabsViewModel : BaseViewModel() {
    abstract fun getTabsState(): StateFlow<CmsMainCategoriesPagerData>

    abstract fun selectTab(tabItem: CmsMainCategoriesPagerTab)
}
