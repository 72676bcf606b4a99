/*
 * Loads the home CMS page for the default client category market, optionally clearing the cached
 * home response first, and then removes hidden CMS components. The outcome is wrapped in Success
 * or Failure. A CancellationException is rethrown instead, because runCatching would otherwise
 * catch it and stop coroutine cancellation from propagating.
 */
package app.home3

import app.cms2.CmsComponent
import app.cms3.CmsPageFetcher
import app.markets.DefaultClientCategoryRepository
import app.lazy2.Failure
import app.lazy2.Success
import java.util.concurrent.CancellationException

internal class HomeCategoriesLoader(
    val homeNetwork: CmsPageFetcher,
    val defaultClientCategoryRepository: DefaultClientCategoryRepository,
    val clearHomeResponseCacheUseCase: BffOkHttpHolder,
) {

    suspend fun loadVisibleCategories(bustCache: Boolean) = runCatching {
        if (bustCache) {
            clearHomeResponseCacheUseCase.bffOkHttpProvider.clearHomeResponseCache()
        }
        // With no default market, the id is null and fetchPage receives null unchanged.
        val defaultCategoryId = defaultClientCategoryRepository.getDefaultClientCategoryMarket()?.id
        val pageData = homeNetwork.fetchPage(defaultCategoryId)
        // Hidden components are dropped; items that are not components are always kept
        pageData.copy(
            items = pageData.items.filter { (it as? CmsComponent)?.isVisible() ?: true },
        )
    }.fold(
        onSuccess = { Success(it) },
        onFailure = { if (it is CancellationException) throw it else Failure(it) },
    )
}
