package pl.jaltavik.data.retrofit

import pl.jaltavik.data.model.product.ResponseDetailedProduct

/**
 * The product a deep link points to, as the pl `DeepLinkRepositoryImpl` piece asks for it (minified
 * `d92.a` there). No file gives its path or an implementation.
 */
interface DeepLinkApi {
    suspend fun getProductByDeepLink(deepLink: String): ResponseDetailedProduct
}
