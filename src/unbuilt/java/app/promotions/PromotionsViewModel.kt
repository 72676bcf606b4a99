package app.promotions

import account2.AccountNetworkWrapper
import app.coroutine.BaseViewModel
import app.navigation6.CompositeNavigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PromotionsViewModel(private val moduleNavigator: CompositeNavigator,
                          private val getPromotionsUseCase: AccountNetworkWrapper) : BaseViewModel() {

    val state = MutableStateFlow(PromotionsScreenState())

    /**
     * Promotions are requested as soon as the view model is created.
     */
    init {
        refreshPromotions()
    }

    fun refreshPromotions() {
        // Clears any previous error and marks loading before the request starts, so a retry never
        // shows a stale error.
        state.update { it.copy(isLoading = true, error = null) }
        launchRequest(
            block = {
                val promotions = getPromotionsUseCase()
                state.update { it.copy(promotions = promotions, isLoading = false) }
            },
            onError = {
                state.update { it.copy(isLoading = false) }
            }
        )
    }
}
