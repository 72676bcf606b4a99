package pl.jaltavik.account.presentation.preferences

import com.ixlera.sdk.BS0
import com.ixlera.sdk.DV0
import com.ixlera.sdk.LX0
import com.ixlera.sdk.SW0
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.ShoppingDepartment

class PreferencesViewModel(
    private val getSelectedShoppingDepartmentUseCase: DV0,
    private val getDeliveryLocaleUseCase: BS0,
    private val getIxleraPushAgreementUseCase: SW0,
    private val setIxleraPushAgreementUseCase: SW0,
) : ViewModel() {
    val events = MutableSharedFlow<Any>()
    val shoppingDepartment = MutableStateFlow(ShoppingDepartment.WOMAN)
    val deliveryLocale = MutableStateFlow("")
    val isPushAgreementEnabled = MutableStateFlow(false)

    init {
        // The two loads run as separate coroutines, so either value may arrive first; defaults
        // show until then.
        viewModelScope.launch { shoppingDepartment.value = getSelectedShoppingDepartmentUseCase.a() }
        viewModelScope.launch { deliveryLocale.value = getDeliveryLocaleUseCase.a() }
    }

    private companion object {
        suspend fun updatePushAgreement(viewModel: PreferencesViewModel, isPushAgreementEnabled: Boolean) = with(viewModel) {
            try {
                // The local flag is only updated after the remote call succeeds, so a failure
                // leaves the two unchanged.
                setIxleraPushAgreementUseCase.a(isPushAgreementEnabled)
                LX0.N(isPushAgreementEnabled)
            } catch (exception: Exception) {
                // Errors are passed to the base handler instead of being thrown to the caller.
                h(exception, false)
            }
        }
    }
}
