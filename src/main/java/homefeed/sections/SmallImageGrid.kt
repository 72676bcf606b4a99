/*
 * Wraps CMS small image grid data as a plain home feed item.
 */
package homefeed.sections

import app.cms2.CmsSmallImageGridData

data class SmallImageGrid(
  val data: CmsSmallImageGridData
) : FeedItem
