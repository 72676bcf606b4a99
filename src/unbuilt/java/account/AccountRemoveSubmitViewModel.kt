package account

import app.di22.ModuleNavigator
import usecase.GetCurrentUserUseCase
import app.coroutine.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class AccountRemoveSubmitViewModel(
    val moduleNavigator: ModuleNavigator,
    val getCurrentUserUseCase: GetCurrentUserUseCase
) : BaseViewModel() {

    /**
     * Starts from the default state: empty text, no snackbar.
     */
    val state: MutableStateFlow<AccountRemoveSubmitScreenState> =
        MutableStateFlow(AccountRemoveSubmitScreenState())
}
