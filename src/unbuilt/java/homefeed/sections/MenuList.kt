package homefeed.sections

import app.cms2.CmsMenuListData

/**
 * Feed entry that only wraps menu list CMS data.
 */
data class MenuList(
    val data: CmsMenuListData,
) : FeedItem
