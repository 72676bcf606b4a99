/*
 * Fetches the account menu from the network, supplying the sections used for the menu tree.
 */
package app.account2

import app.account.AccountMenuResponse
import com.valvotra.modivoapp.feature.account.main.AccountViewModel

class LoadUserCoroutine(private val viewModel: AccountViewModel) {
  suspend fun run(): AccountMenuResponse =
    viewModel.getAccountMenuUseCase.accountNetwork.getAccountMenu()
}
