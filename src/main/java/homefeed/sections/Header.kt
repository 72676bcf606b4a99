/*
 * Wraps CMS header component data as a single home feed item.
 */
package homefeed.sections

import app.cms2.CmsHeaderComponentData

data class Header(
  val data: CmsHeaderComponentData
) : FeedItem
