/*
 * Jumps the pager straight to the given page without animating.
 */
package app.gallery.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal suspend fun scrollToPage(scope: CoroutineScope, scrollState: PagerState, page: Int) {
    scrollState.scrollToPage(page)
}
