/*
 * Returns the page renderer for the search pager. For each page index it takes that tab from the
 * state. If the tab holds an error, it shows an error view with retry. Otherwise it renders the
 * tab's content as an app component.
 */
package app.cms.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import cms.CmsComponentListener
import errorhandling.CmsComponentErrorHandler
import searchresults.SearchTab
import searchresults.SearchTabsState

internal fun searchPagerItem(
    state: SearchTabsState,
    onRetry: (SearchTab) -> Unit,
    listener: CmsComponentListener,
    navigator: CmsComponentErrorHandler?,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val item = state.tabs[page]

    val any = when {
        // A blank query, even one of only spaces, shows the tab's initial content rather than its
        // search results.
        state.query.text.isBlank() -> item.initialContent
        else -> item.searchContent
    }
    val error = item.error
    if (error != null) {
        renderErrorItem(item, item.error, onRetry)
    } else {
        createAppComponent(
            widget = any,
            query = state.query.text,
            sourceViewModel = state.selectedTab?.source,
            listener = listener,
            navigator = navigator,
            onRetry = onRetry,
        )
    }
}
