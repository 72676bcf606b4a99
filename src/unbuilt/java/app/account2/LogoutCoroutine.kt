/*
 * Sets loading and clears the error, then suspends in a child scope until the full screen load
 * completes.
 */
package app.account2

import com.valvotra.modivoapp.feature.account.main.AccountViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class LogoutCoroutine(private val viewModel: AccountViewModel) {
  suspend fun run() {
    viewModel.uiState.update { it.copy(isLoading = true, error = null) }
    coroutineScope { LoadScreenStateCoroutine(viewModel).run(this) }
  }
}
