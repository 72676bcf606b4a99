package homefeed.sections

import app.cms2.CmsMainCategoriesPagerData
import app.club2.CategoryId
import app.measure.createMFLabel
import app.tabs.TabItem

internal data class CmsMainCategoriesPagerItem(
    val data: CmsMainCategoriesPagerData,
    val items: List<CategoryItem>,
    val selectedCategoryId: CategoryId,
) : FeedItem {

    /**
     * One tab per category, in data order. Declared in the body, so it is left out of equals and
     * copy.
     */
    val categoryUiItems = data.categories.map { tabItem ->
        TabItem(
            tag = tabItem.categoryId.value,
            label = tabItem.categoryPath.createMFLabel(),
        )
    }
}
