/*
 * Bundles the category pager's content data, one feed item per category and the selected category,
 * and derives the tab list from the content tabs.
 */
package homefeed.sections

import app.cms2.CmsMainCategoriesPagerData
import app.tabs.TabItem
import category.CategoryId
import com.valvotra.thesign.resources.Label

internal data class CmsMainCategoriesPagerItem(
    val data: CmsMainCategoriesPagerData,
    val items: List<CategoryItem>,
    val selectedCategoryId: CategoryId,
) : FeedItem {

    /**
     * Built once when the item is created, one tab per content tab, in the same order: the id is
     * the category id's value and the label is the tab title.
     */
    val categoryUiItems = data.tabs.map { tabItem ->
        TabItem(
            id = tabItem.categoryId.value,
            label = Label.fromText(tabItem.title),
        )
    }
}
