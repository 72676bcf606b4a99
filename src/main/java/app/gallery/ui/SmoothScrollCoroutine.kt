/*
 * Scrolls the pager by offsetPx pixels with a default spring animation and suspends until that
 * animation ends.
 */
package app.gallery.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal suspend fun smoothScroll(scope: CoroutineScope, scrollState: PagerState, offsetPx: Float) {
    scrollState.animateScrollBy(offsetPx, spring())
}
