/*
 * Wraps CMS banner data so it can appear as a home feed item.
 */
package homefeed.sections

import app.cms2.CmsBannerData

data class Banner(
  val data: CmsBannerData,
) : FeedItem
