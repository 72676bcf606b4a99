/*
 * Decides bottom bar tab selection for the CMS page by delegating to the home feed sections check,
 * with search as this screen's tab.
 */
package app.cmspage

import androidx.compose.foundation.lazy.LazyListState
import app.menu.BottomBarItemType
import homefeed.sections.HomefeedSections
import kotlinx.coroutines.CoroutineScope

class TabIntentFilter(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
) : (BottomBarItemType) -> Boolean {
    override fun invoke(item: BottomBarItemType): Boolean {
        return HomefeedSections.isTabSelected(item, BottomBarItemType.SEARCH, listState, scope)
    }
}
