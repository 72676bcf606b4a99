/*
 * Reloads screen state on each user-flow emission, suspending until that flow completes.
 */
package app.account2

import com.valvotra.modivoapp.feature.account.main.AccountViewModel

class OpenAccountMenuCoroutine(private val viewModel: AccountViewModel) {
  suspend fun run() {
    viewModel.userRepository.getUserFlow().collect { viewModel.loadScreenState() }
  }
}
