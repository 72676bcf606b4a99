/*
 * Holds the preferences screen's state as flows. The selected shopping department starts as WOMAN
 * and the delivery locale starts empty. Both are replaced from their use cases in two separate
 * coroutines started at creation. The push-agreement flag starts false and changes only through
 * the companion's update path, after the remote write succeeds.
 */
package pl.jaltavik.account.presentation.preferences

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.ShoppingDepartment
import usecase.GetDeliveryLocaleUseCase
import usecase.GetIxleraPushAgreementUseCase
import usecase.GetSelectedShoppingDepartmentUseCase
import usecase.SetIxleraPushAgreementUseCase
import viewmodel.BaseViewModel

class PreferencesViewModel(
    private val getSelectedShoppingDepartmentUseCase: GetSelectedShoppingDepartmentUseCase,
    private val getDeliveryLocaleUseCase: GetDeliveryLocaleUseCase,
    private val getIxleraPushAgreementUseCase: GetIxleraPushAgreementUseCase,
    private val setIxleraPushAgreementUseCase: SetIxleraPushAgreementUseCase,
) : BaseViewModel() {
    val events = MutableSharedFlow<Any>()
    /**
     * This default stays visible until the department use case returns, and it stays for good if
     * that call throws.
     */
    val shoppingDepartment = MutableStateFlow(ShoppingDepartment.WOMAN)
    val deliveryLocale = MutableStateFlow("")
    val isPushAgreementEnabled = MutableStateFlow(false)

    /**
     * The two loads run in separate coroutines, so neither waits for the other and they may finish
     * in either order.
     */
    init {
        viewModelScope.launch { shoppingDepartment.value = getSelectedShoppingDepartmentUseCase() }
        viewModelScope.launch { deliveryLocale.value = getDeliveryLocaleUseCase() }
    }

    private companion object {
        /**
         * The use case is called first, so the local flag changes only after the write succeeds.
         * If the write throws, the flag keeps its old value and the exception goes to handleError
         * with false.
         */
        suspend fun updatePushAgreement(viewModel: PreferencesViewModel, isPushAgreementEnabled: Boolean) = with(viewModel) {
            try {
                setIxleraPushAgreementUseCase(isPushAgreementEnabled)
                viewModel.isPushAgreementEnabled.value = isPushAgreementEnabled
            } catch (exception: Exception) {
                handleError(exception, false)
            }
        }
    }
}
