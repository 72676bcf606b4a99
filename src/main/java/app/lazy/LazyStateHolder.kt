package app.lazy

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The scroll position of a screen's lazy list; [scrollToTop] brings the list back to its first row. */
class LazyStateHolder(val listState: LazyListState) {
    suspend fun scrollToTop() {
        listState.animateScrollToItem(0)
    }
}

/** A [LazyStateHolder] kept across recompositions (and, through its list state, across recreation). */
@Composable
fun rememberLazyState(): LazyStateHolder {
    val listState = rememberLazyListState()
    return remember(listState) { LazyStateHolder(listState) }
}
