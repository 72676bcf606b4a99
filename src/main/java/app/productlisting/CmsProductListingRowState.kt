/*
 * Wraps CMS component data as a paging row whose content type is always "CMS".
 */
package app.productlisting

import app.cms2.BaseModel2
import ui.paging.PagingRowState

data class CmsProductListingRowState(
    override val id: String,
    val cmsComponentData: BaseModel2
) : PagingRowState {
    override val contentType: String get() = "CMS"
}
