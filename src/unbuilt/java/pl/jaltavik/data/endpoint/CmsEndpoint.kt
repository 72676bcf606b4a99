/*
 * Wraps pageSlug in DV0, passes it to apiClient.W and returns the result's b().
 */
package pl.jaltavik.data.endpoint

import com.ixlera.sdk.DV0
import com.ixlera.sdk.Li

suspend fun CmsEndpoint.getPageBuilderCmsPage(pageSlug: String): Li =
    apiClient.W(DV0(pageSlug)).b()
