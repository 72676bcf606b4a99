/*
 * Wraps CMS image carousel data as a feed item that holds no carousel state.
 */
package homefeed.sections

import app.cms2.CmsImageCarouselData

data class ImageCarousel(
  val data: CmsImageCarouselData
) : FeedItem
