/*
 * Immutable snapshot of what the SMS code screen shows: phone, typed code, error label, button
 * states, snackbar and gold support.
 */
package app.membership2

import button.ButtonState
import ui.snackbar.SnackbarState
import com.valvotra.thesign.resources.Label

data class JalreNoSmsCodeScreenState(
    val phone: String?,
    val codeInputText: String,
    val codeInputErrorText: Label?,
    val confirmButtonState: ButtonState,
    val resendButtonText: Label,
    val isResendButtonActive: Boolean,
    val snackbarState: SnackbarState?,
    val supportsJalreNoGold: Boolean
)
