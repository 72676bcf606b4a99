package providers

import app.markets.DefaultClientCategoryLocalRepository
import category.ClientCategory
import kotlinx.coroutines.runBlocking

/**
 * The shopper's stored client category for callers that cannot suspend, such as request
 * interceptors: each call blocks its thread until the category is read from local storage.
 */
class UserClientCategoryProvider(
    private val defaultClientCategoryLocalRepository: DefaultClientCategoryLocalRepository,
) {
    fun runBlockingGet(): ClientCategory? =
        runBlocking { defaultClientCategoryLocalRepository.getDefaultClientCategoryMarket() }
}
