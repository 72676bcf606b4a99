/*
 * Fetches a detailed product for a deep link and returns the API's response unchanged; failures
 * are not caught here.
 */
package pl.jaltavik.data.repository

import pl.jaltavik.data.retrofit.DeepLinkApi
import pl.jaltavik.data.model.product.ResponseDetailedProduct

internal suspend fun fetchDetailedProduct(repository: DeepLinkApi, deepLink: String): ResponseDetailedProduct {
    return repository.getProductByDeepLink(deepLink)
}
