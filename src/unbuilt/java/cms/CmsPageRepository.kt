package cms

import app.types.CmsResponseMapper
import cmsapi.CmsService
import cms.CmsPageId

internal class CmsPageRepository(private val cmsService: CmsService) {
    /**
     * Returns whatever the mapper gives, which may be null.
     */
    suspend fun loadPage(pageId: CmsPageId): CmsPage? =
        cmsService.cmsApi().getCmsPage(pageId.value).let { CmsResponseMapper.mapPage(it, null) }
}
