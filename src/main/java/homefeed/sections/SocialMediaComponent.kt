/*
 * Wraps CMS social media component data as a single home feed item.
 */
package homefeed.sections

import app.cms2.CmsSocialMediaComponentData

data class SocialMediaComponent(
  val data: CmsSocialMediaComponentData
) : FeedItem
