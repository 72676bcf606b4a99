/*
 * Loads the club state with false and merges it into state through update, leaving every other
 * field unchanged.
 */
package app.cart3

import kotlinx.coroutines.flow.update

suspend fun CartViewModel.updateCheckoutState() {
    state.update { it.copy(clubState = clubStateUseCase.load(false)) }
}
