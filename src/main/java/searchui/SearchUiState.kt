package searchui

import androidx.compose.ui.text.input.TextFieldValue
import search.SearchItem

/**
 * The CMS search screen: one tab item per category, the search field's value, the selected tab and
 * the recently searched entries.
 */
data class SearchUiState(
    val items: List<SearchUiItem>,
    val query: TextFieldValue,
    val selectedItem: SearchUiItem? = null,
    val recentlySearched: List<SearchItem> = emptyList(),
) {
    /**
     * Index of the selected tab among [items], matched by category (the selected item may be an
     * older copy of the tab); null when none is selected or its category has no tab.
     */
    val selectedIndex: Int?
        get() = selectedItem?.let { selected ->
            items.indexOfFirst { it.categoryId == selected.categoryId }.takeIf { it >= 0 }
        }

    fun withRecentlySearched(recentlySearched: List<SearchItem>): SearchUiState =
        copy(recentlySearched = recentlySearched)
}
