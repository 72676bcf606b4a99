/*
 * Fills the view model's screen state with the promotions returned by its use case and clears
 * isLoading. If the use case throws, the state is left unchanged.
 */
package app.promotions

import kotlinx.coroutines.flow.update

internal class PromotionsLoader(
    private val promotionsViewModel: PromotionsViewModel,
) {
    internal suspend operator fun invoke() {
        promotionsViewModel.screenState.update {
            val promotions = promotionsViewModel.getPromotionsUseCase().items

            it.copy(items = promotions, isLoading = false)
        }
    }
}
