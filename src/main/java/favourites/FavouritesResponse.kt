/*
 * One page of favourite items with paging info, product count and optional CMS layout.
 */
package favourites

import app.cms2.CmsPageLayoutData
import app.paging.PagingInfo

data class FavouritesResponse(
    val pagingInfo: PagingInfo,
    val productsCount: Int,
    val items: ArrayList<FavouritesItem>,
    val cmsPage: CmsPageLayoutData?,
)
