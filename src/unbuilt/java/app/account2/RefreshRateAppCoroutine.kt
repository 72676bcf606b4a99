/*
 * Loads the club state, which becomes the screen's jalreNoState and derives the banner state.
 */
package app.account2

import com.valvotra.modivoapp.feature.account.main.AccountViewModel
import club.JalreNoState

class RefreshRateAppCoroutine(private val viewModel: AccountViewModel) {
  suspend fun run(): JalreNoState =
    viewModel.getCurrentJalreNoStateUseCase.loadClubState(refreshState = false)
}
