/*
 * Copies each closed flag reported by the session settings repository into the view model's
 * marketing bar state.
 */
package app.home.promo

import kotlinx.coroutines.flow.update

class MarketingBarRestoreCoroutine(private val viewModel: MarketingBarViewModel) {

    suspend fun invoke() {
        viewModel.marketingBarSessionSettingsRepository.observeClosed { isClosed ->
            viewModel.promo.update { it.copy(isClosed = isClosed) }
        }
    }
}
