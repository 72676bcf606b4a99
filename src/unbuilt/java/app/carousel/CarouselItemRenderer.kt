/*
 * Adds one lazy-list item for each CMS component, rendered by CmsComponentItem and sharing one
 * event callback.
 */
package app.carousel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import homefeed.sections.CmsComponent

internal fun LazyListScope.cmsComponentItems(
    components: List<CmsComponent>,
    onEvent: (CarouselEvent) -> Unit,
) {
    items(components) { component ->
        CmsComponentItem(component, onEvent)
    }
}
