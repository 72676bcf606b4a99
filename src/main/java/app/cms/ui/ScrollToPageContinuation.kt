/*
 * Builds a coroutine block that, once launched, moves the pager straight to the given page without
 * animating.
 */
package app.cms.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal fun scrollToPageAction(pagerState: PagerState, page: Int): suspend CoroutineScope.() -> Unit = {
    pagerState.scrollToPage(page)
}
