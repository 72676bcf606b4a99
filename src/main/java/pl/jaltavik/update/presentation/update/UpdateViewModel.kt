/*
 * Exposes app update state as a read-only flow that starts at Update.IDLE, and on creation loads
 * the delivery locale into a private message flow.
 */
package pl.jaltavik.update.presentation.update

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.Update
import pl.jaltavik.data.update.AppUpdateManager
import usecase.GetDeliveryLocaleUseCase

internal class UpdateViewModel(
    appUpdateManager: AppUpdateManager,
    private val getDeliveryLocaleUseCase: GetDeliveryLocaleUseCase,
) : ViewModel() {

    private val appUpdateManager: AppUpdateManager = appUpdateManager

    private val updateState = MutableStateFlow(Update.IDLE)
    private val message = MutableStateFlow("")

    val updateStateFlow = updateState.asStateFlow()

    init {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared, and message
        // stays empty until the use case returns.
        viewModelScope.launch {
            message.value = getDeliveryLocaleUseCase()
        }
    }

}
