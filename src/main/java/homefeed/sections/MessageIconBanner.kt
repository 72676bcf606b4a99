/*
 * Module-internal feed item wrapping CMS message icon banner data unchanged.
 */
package homefeed.sections

import app.cms2.CmsMessageIconBannerData

internal data class MessageIconBanner(
  val data: CmsMessageIconBannerData
) : FeedItem
