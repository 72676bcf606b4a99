/*
 * Creates the lazy-list scroll connection and keeps it across recompositions. The progress
 * fraction is held in rememberSaveable and so survives state restoration, while the connection is
 * only remembered and is rebuilt around the restored progress. maxOffsetInitial seeds that
 * progress value, and hasMoreRowsToLoad always answers false here.
 */
package app.menu

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import kotlin.time.Duration.Companion.milliseconds

internal val snapDuration = 150.milliseconds
private const val initialIndex = 0

@Composable
internal fun rememberBottomBarPanelScrollState(scrollableState: LazyListState, maxOffsetInitial: Float = 0f): BottomBarPanelScrollConnection {
    val progress = rememberSaveable {
        mutableFloatStateOf(maxOffsetInitial)
    }

    return remember {
        BottomBarPanelScrollConnection(scrollableState, progress) { false }
    }
}
