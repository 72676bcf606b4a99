package app.cmspage

import androidx.compose.foundation.lazy.LazyListState
import app.menu.BottomBarPanelScrollConnection
import app.menu.snapDuration
import kotlinx.coroutines.delay

class CmsPageLoadEffect(
    private val listState: LazyListState,
    private val nestedScrollConnection: BottomBarPanelScrollConnection,
) {
    // Once scrolling has stopped, waits briefly and snaps the bottom bar panel.
    suspend operator fun invoke() {
        // Does nothing while the list is still moving, so the panel never snaps during a scroll.
        if (listState.isScrollInProgress) return
        // The short wait keeps the snap from running immediately after scrolling stops.
        delay(snapDuration)
        // A scroll begun during the wait is not interrupted by a snap.
        if (listState.isScrollInProgress) return
        nestedScrollConnection.snapToEnd()
    }
}
