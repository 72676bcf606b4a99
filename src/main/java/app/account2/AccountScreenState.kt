package app.account2

import app.account.AccountMenuSection
import app.club.JalreNoState
import app.club.banner.JalreNoViewState
import app.club.banner.JalreNoViewStateNone
import app.club.banner.toJalreNoViewState
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import snackbar.SnackbarState

/**
 * Immutable snapshot of the account screen; every field defaults so an empty instance is a valid
 * initial state.
 */
data class AccountScreenState(
  val sections: List<AccountMenuSection> = emptyList(),
  val isUserLoggedIn: Boolean = false,
  val userEmail: String? = null,
  val isRateAppDialogVisible: Boolean = false,
  val isLoading: Boolean = false,
  val error: AppErrorViewEntity? = null,
  val snackBarState: SnackbarState? = null,
  val jalreNoState: JalreNoState? = null,
) {
  /**
   * Derived once at construction, so copy() with a new jalreNoState recomputes it; a null club
   * state hides the banner.
   */
  val jalreNoUiState: JalreNoViewState =
    if (jalreNoState != null) {
      jalreNoState.toJalreNoViewState()
    } else {
      JalreNoViewStateNone
    }
}
