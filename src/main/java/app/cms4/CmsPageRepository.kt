package app.cms4

import app.cms2.CmsPageLayoutData
import cms.CmsPageId
import cms.CmsPageRepository as CmsPageNetwork

/**
 * Holds the network source used for CMS pages.
 */
internal class CmsPageRepository(val network: CmsPageNetwork) {
    /** The page with this id, as its layout. */
    suspend operator fun invoke(pageId: CmsPageId): CmsPageLayoutData = network.loadPage(pageId)
}
