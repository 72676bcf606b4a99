package app.cms3

import app.category.CategoryId
import app.cms.CmsService
import app.types.CmsResponseMapper

/**
 * Fetches a CMS page from [CmsService] and maps it for the given category.
 */
internal class CmsPageFetcher(
    private val cmsService: CmsService,
) {
    suspend fun fetchPage(id: CategoryId): CmsPageResponse {
        val api = cmsService.api
        val response = api.getHomePage()
        // The CategoryId only picks the page in the mapper; the home page is fetched from the API
        // on every call.
        return CmsResponseMapper.toPage(response, id)
    }
}
