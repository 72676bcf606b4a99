package cms

import app.cms2.CmsPageLayoutData
import cmspages.toPageLayout
import services.CmsService

internal class CmsPageRepository(private val cmsService: CmsService) {
    /**
     * The page as the layout that its screen renders.
     */
    suspend fun loadPage(pageId: CmsPageId): CmsPageLayoutData =
        cmsService.getApi().getCmsPage(pageId.value).let { it.toPageLayout() }
}
