/*
 * Replaces the whole state with the default category's id and the selected market's categories. A
 * missing default gives a null id, and a missing market gives an empty list.
 */
package account.clientcategory

internal suspend fun AccountClientCategorySettingsViewModel.loadSelectedCategoryCoroutine() {
    val selectedCategoryId = defaultClientCategoryRepository.getDefaultClientCategoryMarket()?.id
    val categories = selectedMarketRepository.getSelectedMarket()?.clientCategories ?: emptyList()
    mutableState.value = AccountClientCategorySettingsScreenState(selectedCategoryId, categories)
}
