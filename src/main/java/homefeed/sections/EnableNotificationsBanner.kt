/*
 * Wraps CMS enable notifications banner data as a home feed item.
 */
package homefeed.sections

import app.cms2.CmsEnableNotificationsBannerData

data class EnableNotificationsBanner(
    val data: CmsEnableNotificationsBannerData,
) : FeedItem
