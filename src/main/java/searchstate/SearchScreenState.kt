/*
 * Holds the search screen's tabs, selected tab, text field value and optional error, and derives
 * the selected tab's position.
 */
package searchstate

import androidx.compose.ui.text.input.TextFieldValue as OrderEventSource
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity

data class SearchScreenState(
    val tabs: List<SearchTabItemViewEntity>,
    val currentTab: SearchTabItemViewEntity?,
    val searchValue: OrderEventSource,
    val appErrorViewEntity: AppErrorViewEntity? = null,
) {
    /**
     * Matches by categoryId; null when no tab is selected or no tab has that category, e.g. with
     * an empty tabs list.
     */
    val currentTabIndex = currentTab?.let {
        tabs.indexOfFirst { tab -> tab.categoryId == currentTab.categoryId }.takeIf { index -> index >= 0 }
    }

    /**
     * Builds a state with no selected tab and no error.
     */
    constructor(tabs: List<SearchTabItemViewEntity> = listOf(), searchValue: OrderEventSource) :
            this(
                tabs = tabs,
                currentTab = null,
                searchValue = searchValue
            )
}
