package app.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Jumps the list to [items] (an index) whenever it is set, then reports the jump through
 * [onScrolled]; a null index does nothing.
 */
@Composable
fun QuickScrollEffect(listState: LazyListState, onScrolled: () -> Unit, items: Int?) {
    LaunchedEffect(items) {
        if (items != null) {
            listState.scrollToItem(items)
            onScrolled()
        }
    }
}
