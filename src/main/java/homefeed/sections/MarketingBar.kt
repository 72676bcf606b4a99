/*
 * Module-internal feed item holding CMS marketing bar data and a closed flag that is false by
 * default.
 */
package homefeed.sections

import app.cms2.CmsMarketingBarData

internal data class MarketingBar(
  val data: CmsMarketingBarData,
  val isClosed: Boolean = false
) : FeedItem
