package homefeed.sections

import androidx.compose.foundation.lazy.LazyListState
import app.menu.BottomBarItemType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The bottom bar's tab on a screen of CMS sections.
 */
object HomefeedSections {

    /**
     * Whether [item] is the screen's own tab [current]; tapping that tab again scrolls the
     * sections in [listState] back to the top (in [scope]), as the search menu does.
     */
    fun isTabSelected(
        item: BottomBarItemType,
        current: BottomBarItemType,
        listState: LazyListState,
        scope: CoroutineScope,
    ): Boolean {
        if (item != current) return false
        scope.launch { listState.animateScrollToItem(0) }
        return true
    }
}
