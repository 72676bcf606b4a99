/*
 * Wraps CMS large image grid data as a plain home feed item.
 */
package homefeed.sections

import app.cms2.CmsLargeImageGridData

data class LargeImageGrid(
  val data: CmsLargeImageGridData
) : FeedItem
