package account

import bj0.g1_2
import bj0.u1_2
import navigation.ModuleNavigator
import usecase.GetCurrentUserUseCase
import app.coroutine.BaseViewModel

class AccountRemoveSubmitViewModel(
    val moduleNavigator: ModuleNavigator,
    val getCurrentUserUseCase: GetCurrentUserUseCase
) : BaseViewModel() {

    /**
     * Starts from the default state: empty text, no snackbar.
     */
    val state: u1_2<AccountRemoveSubmitScreenState> =
        g1_2.b(AccountRemoveSubmitScreenState())
}
