package pl.jaltavik.data.repository

import com.ixlera.sdk.d92
import pl.jaltavik.data.model.product.ResponseDetailedProduct

/**
 * Suspends; the deep link is passed through unvalidated, so an unparsable link is handled by the
 * call.
 */
internal suspend fun fetchDetailedProduct(repository: d92, deepLink: String): ResponseDetailedProduct {
    return repository.a(deepLink)
}
