/*
 * Treats stored session tokens as the logged-in flag for the screen load.
 */
package app.account2

import com.valvotra.modivoapp.feature.account.main.AccountViewModel

class ObserveLoginStateCoroutine(private val viewModel: AccountViewModel) {
  suspend fun run(): Boolean = viewModel.sessionTokensRepository.hasSessionTokens()
}
