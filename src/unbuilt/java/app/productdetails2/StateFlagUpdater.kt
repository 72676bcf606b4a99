/*
 * Reads whether in-store availability is enabled from the view model's use case and copies that
 * flag into the page state flow.
 */
package app.productdetails2

import kotlinx.coroutines.flow.update

class StateFlagUpdater(private val viewModel: ProductPageViewModel) {
    suspend fun update() {
        val isInStoreAvailable = viewModel.getProductInFenteRoEnabledUseCase.isInStoreAvailable()
        viewModel.state.update {
            it.copy(
                isProductInFenteRoEnabled = isInStoreAvailable,
            )
        }
    }
}
