package app.cms3

import app.cms2.CmsPageLayoutData
import category.CategoryId
import cmspages.toPageLayout
import services.CmsService

/**
 * Fetches a CMS page from [CmsService] and maps it for the given category.
 */
internal class CmsPageFetcher(
    private val cmsService: CmsService,
) {
    suspend fun fetchPage(id: CategoryId?): CmsPageLayoutData {
        val api = cmsService.getApi()
        val response = api.getHomePage()
        // The CategoryId only picks the page in the mapper; the home page is fetched from the API
        // on every call.
        return response.toPageLayout(id)
    }
}
