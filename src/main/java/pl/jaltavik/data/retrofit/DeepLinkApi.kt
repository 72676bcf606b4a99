package pl.jaltavik.data.retrofit

import pl.jaltavik.data.model.product.ResponseDetailedProduct

/**
 * The product a deep link points to, as `DeepLinkRepositoryImpl` asks for it. It names no path, and
 * nothing implements it.
 */
interface DeepLinkApi {
    suspend fun getProductByDeepLink(deepLink: String): ResponseDetailedProduct
}
