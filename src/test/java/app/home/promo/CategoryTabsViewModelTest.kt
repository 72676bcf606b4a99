/*
 * Builds a two-tab pager with the first tab as the default, selects the second, and reads the tab
 * state back to check that only the default category moved while the tab list stayed as given.
 */
package app.home.promo

import app.cms2.CmsMainCategoriesPagerData
import app.cms2.CmsMainCategoriesPagerTab
import category.CategoryId
import org.junit.Assert.assertEquals
import org.junit.Test

/** Selecting a tab makes its category the shown one and keeps the tabs. */
class CategoryTabsViewModelTest {

    @Test
    fun selectingATabShowsItsCategory() {
        val women = CmsMainCategoriesPagerTab(CategoryId("women"), "Women", emptyList())
        val men = CmsMainCategoriesPagerTab(CategoryId("men"), "Men", emptyList())
        // women starts as the default, so seeing men afterwards shows that selectTab changed it.
        val viewModel = CategoryTabsViewModel(CmsMainCategoriesPagerData(listOf(women, men), women.categoryId))

        viewModel.selectTab(men)

        assertEquals(CategoryId("men"), viewModel.getTabsState().value.defaultCategoryId)
        assertEquals(listOf(women, men), viewModel.getTabsState().value.tabs)
    }
}
