/*
 * Loads promotions into one observable screen state. Building the view model starts the first
 * load. Each refresh first marks the screen as loading, then stores either the fetched items or a
 * mapped error.
 */
package app.promotions

import account2.AccountNetworkWrapper
import app.coroutine.BaseViewModel
import app.navigation6.CompositeNavigator
import app.ui.apperror.toAppErrorViewEntity
import errors.toAppError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PromotionsViewModel(private val moduleNavigator: CompositeNavigator,
                          internal val getPromotionsUseCase: AccountNetworkWrapper) : BaseViewModel() {

    /**
     * Every write goes through update, which applies each change atomically to the latest value,
     * so no writer works from a stale copy.
     */
    internal val screenState = MutableStateFlow(PromotionsScreenState())

    init {
        refreshPromotions()
    }

    fun refreshPromotions() {
        // Clears the old error first, so a retry after a failure shows the spinner and not the
        // previous message.
        screenState.update { it.copy(isLoading = true, appErrorViewEntity = null) }
        launchRequest(
            block = {
                val promotions = getPromotionsUseCase()
                screenState.update { it.copy(items = promotions.items, isLoading = false) }
            },
            onError = { error ->
                screenState.update {
                    // Items are left unchanged on failure, so a failed refresh keeps whatever list
                    // was loaded before.
                    it.copy(isLoading = false, appErrorViewEntity = error.toAppError().toAppErrorViewEntity())
                }
            }
        )
    }
}
