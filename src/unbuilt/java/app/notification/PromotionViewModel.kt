/*
 * Holds a promotion screen's state in a MutableStateFlow and starts loading as soon as it is
 * created, with the work done by PromotionLoadCoroutine.
 */
package app.notification

import androidx.lifecycle.viewModelScope
import app.coroutine.BaseViewModel
import com.valvotra.modivoapp.feature.account.promotion.PromotionArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation6.CompositeNavigator
import promotion.PromotionScreenState
import app.account.Promotion
import promotionmapper.toViewEntity
import account2.AccountLoader

class PromotionViewModel(
    internal val args: PromotionArgs,
    internal val moduleNavigator: CompositeNavigator,
    internal val getPromotionUseCase: AccountLoader
) : BaseViewModel() {

    /**
     * The raw model, kept apart from the state so refreshState can map it again into a view entity
     * at any time.
     */
    internal var promotion: Promotion? = null

    internal val state = MutableStateFlow(PromotionScreenState())

    init {
        // Launched from init, so the load starts once per view model and is cancelled with
        // viewModelScope.
        viewModelScope.launch { PromotionLoadCoroutine() }
    }

    fun refreshState() {
        // A null promotion maps to a null view entity; isLoading is cleared either way, so with no
        // promotion and no error the screen shows no content.
        state.update { it.copy(promotion = promotion?.toViewEntity(), isLoading = false) }
    }
}
