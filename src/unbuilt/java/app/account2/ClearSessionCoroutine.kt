/*
 * Marks the account screen as loading, then signs the user out and opens settings, in that order.
 */
package app.account2

import com.valvotra.modivoapp.feature.account.main.AccountViewModel
import kotlinx.coroutines.flow.update

class ClearSessionCoroutine(private val viewModel: AccountViewModel) {
  suspend fun run() {
    viewModel.uiState.update { it.copy(isLoading = true) }

    viewModel.signOutUseCase.signOut()
    viewModel.moduleNavigator.openSettings()
  }
}
