package mapping

import app.cms2.CmsMainCategoriesPagerData
import app.cms2.CmsMainCategoriesPagerTab
import app.cms2.CmsMainCategorySwitcherListData
import category.CategoryId
import cmspages.toPageLayout
import com.valvotra.api.model.APICmsMainCategoriesPager

/**
 * The main-category pager (the search menu, a full CMS page's pager): a tab holds the category
 * switches of its page; [defaultCategoryId] is the tab to open first, if any.
 */
fun toMainCategories(pager: APICmsMainCategoriesPager, defaultCategoryId: CategoryId?): CmsMainCategoriesPagerData =
    CmsMainCategoriesPagerData(
        pager.tabs.map { tab ->
            CmsMainCategoriesPagerTab(
                CategoryId(tab.categoryId.value),
                tab.title,
                tab.page.toPageLayout().items.filterIsInstance<CmsMainCategorySwitcherListData>().flatMap { it.items },
            )
        },
        defaultCategoryId,
    )
