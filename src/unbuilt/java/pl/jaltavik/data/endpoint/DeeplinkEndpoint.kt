/*
 * Wraps searchLink in FW0, passes it to apiClient.W and returns the result's b().
 */
package pl.jaltavik.data.endpoint

import com.ixlera.sdk.FW0
import com.ixlera.sdk.Li

suspend fun DeeplinkEndpoint.getSearchLinkFromDeepLink(
    searchLink: String
): Li {
    return apiClient.W(FW0(searchLink)).b()
}
