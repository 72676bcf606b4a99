/*
 * Wraps CMS main category switcher list data as a home feed item.
 */
package homefeed.sections

import app.cms2.CmsMainCategorySwitcherListData

data class MainCategorySwitcherList(
  val data: CmsMainCategorySwitcherListData
) : FeedItem
