package app.home

import androidx.compose.foundation.lazy.LazyListState
import app.menu.BottomBarPanelScrollConnection
import app.menu.snapDuration
import kotlinx.coroutines.delay

// Lets the list settle before snapping the bottom bar panel.
internal suspend fun snap2(
    listState: LazyListState,
    panelScrollState: BottomBarPanelScrollConnection,
) {
    // Snapping mid-scroll would fight the user's gesture, so it is skipped while scrolling.
    if (listState.isScrollInProgress) {
        return
    }
    // The scroll state is checked again after the delay, so a scroll begun during it is not
    // interrupted by a snap.
    delay(snapDuration)
    if (listState.isScrollInProgress) {
        return
    }
    panelScrollState.snapToEnd()
}
