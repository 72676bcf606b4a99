/*
 * Matches the stored default category id against the selected market's categories, where that
 * market is looked up through the app config and so may come from the network.
 */
package app.markets

import category.ClientCategory

class DefaultClientCategoryRepository(
  private val defaultClientCategoryLocalRepository: DefaultClientCategoryLocalRepository,
  private val selectedMarketRepository: SelectedMarketRepository
)  {

  suspend fun getDefaultClientCategoryMarket(): ClientCategory? {
    // Reads the id through the local repository's preference, so both repositories share one
    // stored value.
    val categoryId = defaultClientCategoryLocalRepository  .defaultClientCategoryIdRepository.read() ?: return null
    return selectedMarketRepository.getSelectedMarketOrNull()?.clientCategories
      ?.firstOrNull { it.id.value == categoryId }
  }

  /** Forgets the stored default client category. */
  suspend fun clear() = defaultClientCategoryLocalRepository.defaultClientCategoryIdRepository.clear()
}
