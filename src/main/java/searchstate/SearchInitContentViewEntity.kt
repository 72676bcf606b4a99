/*
 * Initial search content: recently searched entries plus CMS page layout data.
 */
package searchstate

import app.cms2.CmsPageLayoutData

data class SearchInitContentViewEntity(
    val recentlySearched: List<RecentlySearchedViewEntity>, val cmsPageLayoutData: CmsPageLayoutData
) : ContentViewEntity
