package app.cms.navigation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The scroll position of a screen's CMS content: the content scrolls with [scrollState], and
 * [scrollToTop] (what the search menu's bottom bar calls when an item is tapped) brings it back to
 * its start.
 */
class CmsNavigation(val scrollState: ScrollState) {
    suspend fun scrollToTop() {
        scrollState.animateScrollTo(0)
    }
}

/** A [CmsNavigation] kept across recompositions (and, through its scroll state, across recreation). */
@Composable
fun rememberCmsNavigation(): CmsNavigation {
    val scrollState = rememberScrollState()
    return remember(scrollState) { CmsNavigation(scrollState) }
}
