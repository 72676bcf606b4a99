/*
 * Immutable screen state holding the typed text and an optional snackbar.
 */
package account

import snackbar.SnackbarState

data class AccountRemoveSubmitScreenState(
    val inputText: String = "",
    val snackBarState: SnackbarState? = null
)
