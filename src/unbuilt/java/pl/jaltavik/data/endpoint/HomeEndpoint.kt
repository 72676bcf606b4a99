/*
 * Fetches the page-builder CMS page for a URL by running its query inside callApi and returning
 * the query's Data.
 */
package pl.jaltavik.data.endpoint

import apollo.executeQuery
import cms.PageBuilderCmsPageQuery
import pl.jaltavik.data.apollo.callApi
import v5.b_2

class HomeEndpoint(
    private val apollo: b_2,
) {

    suspend fun getPageBuilderCmsPage(url: String): PageBuilderCmsPageQuery.Data {
        return callApi {
            apollo.executeQuery(PageBuilderCmsPageQuery(url))
        }
    }
}
