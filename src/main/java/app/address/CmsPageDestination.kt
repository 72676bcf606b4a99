/*
 * Target for cmsPage deeplinks: a required page id plus an optional title.
 */
package app.address

import cms.CmsPageId

data class CmsPageDestination(val pageId: CmsPageId, val inputTitle: String?) : CustomDestination()
