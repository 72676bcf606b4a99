package app.markets

import category.ClientCategory
import app.data.repository.DefaultCategoryPreference

internal class DefaultClientCategoryLocalRepository(
  val defaultClientCategoryIdRepository: DefaultCategoryPreference,
  private val selectedMarketLocalRepository: SelectedMarketLocalRepository
)  {

  /**
   * Null when no default category id is stored, no market is selected, or no category of that
   * market has the id.
   */
  suspend fun getDefaultClientCategoryMarket(): ClientCategory? {
    val categoryId = defaultClientCategoryIdRepository.read() ?: return null
    return selectedMarketLocalRepository.getSelectedMarket()?.clientCategories
      ?.firstOrNull { it.id.value == categoryId }
  }
}
