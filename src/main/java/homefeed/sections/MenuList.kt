/*
 * Module-internal feed item wrapping CMS menu list data with no extra state.
 */
package homefeed.sections

import app.cms2.CmsMenuListData

internal data class MenuList(
    val data: CmsMenuListData,
) : FeedItem
