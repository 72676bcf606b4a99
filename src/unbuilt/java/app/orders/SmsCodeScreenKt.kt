/*
 * Stateless Compose UI for entering an SMS code. Everything shown is read from
 * JalreNoSmsCodeScreenState, and every user action goes up as a JalreNoSmsCodeIntent through a
 * single callback. SmsCodeScreen wraps the content in a screen container, lays a loading overlay
 * over it and adds an error dialog. SmsCodeContent draws the top bar, the phone label, the code
 * input, an info box and the two buttons.
 */
package app.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import com.valvotra.modivoapp.compose.appTheme
import com.valvotra.modivoapp.compose.images
import com.valvotra.modivoapp.feature.jalreNo.jalreNoSmsCode.ui.model.JalreNoSmsCodeIntent
import app.membership2.JalreNoSmsCodeScreenState
import com.valvotra.modivoapp.screen.ScreenContainer
import com.valvotra.modivoapp.screen.state.ScreenContainerState
import button.ButtonState
import com.valvotra.thesign.button.primary.PrimaryButton
import com.valvotra.thesign.button.styles.LocalButtonStyles
import com.valvotra.thesign.button.text.TextButton
import com.valvotra.thesign.dialog.ErrorDialog
import com.valvotra.thesign.infobox.InfoBox
import com.valvotra.thesign.infobox.LocalInfoBoxStyles
import app.textinput.TextInput
import com.valvotra.thesign.input.hint.InputHint
import com.valvotra.thesign.input.keyboard.InputKeyboard
import com.valvotra.thesign.input.state.InputState
import com.valvotra.thesign.loader.LoadingOverlay
import app.ui.spacer.VerticalSpacer
import app.ui.text.AppText
import com.valvotra.thesign.topbar.TopBar
import com.valvotra.thesign.topbar.TopBarTitleType
import com.valvotra.thesign.topbar.TopBarType
import pl.jaltavik.eobuwieapp.R

/**
 * Lays out the body from top to bottom, only reading state and forwarding intents.
 */
@Composable
private fun SmsCodeContent(
    state: JalreNoSmsCodeScreenState,
    callback: (JalreNoSmsCodeIntent) -> Unit
) {
    // Captured here so the confirm click can close the keyboard by clearing focus.
    val focusManager = LocalFocusManager.current
    Column {
        TopBar(
            type = TopBarType.BASIC,
            titleType = TopBarTitleType.TITLE_TEXT,
            title = stringResource(R.string.valvotra_club_sms_code_title),
            navigationIcon = images().back,
            onNavigationClick = { callback(JalreNoSmsCodeIntent.BackClicked) }
        )
        Column(
            modifier = Modifier.padding(
                vertical = appTheme().spacing.large,
                horizontal = appTheme().spacing.medium
            )
        ) {
            val textStyle = appTheme().typography.body.regular
            val phone = state.phone
            val errorText = state.codeInputErrorText
            // A null phone falls back to an empty string, so the label still renders before the
            // phone is known.
            AppText(
                text = stringResource(R.string.valvotra_club_sms_code_label, phone ?: ""),
                style = textStyle
            )
            VerticalSpacer(appTheme().spacing.medium)
            // The nullable errorText drives both the look and the hint. Null gives InputState.BASE
            // with no hint, and any text gives InputState.ERROR with that text as the hint. The
            // field shows state.code, so typed digits appear only once the view model writes them
            // back into state.
            TextInput(
                state = if (errorText == null) InputState.BASE else InputState.ERROR,
                value = state.code,
                placeholder = stringResource(R.string.valvotra_club_sms_code_sms_placeholder),
                hint = if (errorText != null) InputHint(errorText, false) else null,
                keyboard = InputKeyboard.number,
                onValueChange = { callback(JalreNoSmsCodeIntent.CodeChanged(it)) }
            )
            VerticalSpacer(appTheme().spacing.medium)
            InfoBox(
                modifier = Modifier.fillMaxWidth(),
                style = LocalInfoBoxStyles.current.info(),
                icon = images().info,
                title = stringResource(R.string.valvotra_club_sms_code_info_title),
                text = stringResource(R.string.valvotra_club_sms_code_info_text)
            )
            VerticalSpacer(appTheme().spacing.medium)
            // On click, focus is cleared first, which closes the keyboard, and then ConfirmClicked
            // is sent. confirmButtonState also drives the loading overlay in SmsCodeScreen.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                style = LocalButtonStyles.current.primary.large,
                state = state.confirmButtonState,
                text = stringResource(R.string.valvotra_club_sms_code_confirm_button),
                onClick = {
                    focusManager.clearFocus()
                    callback(JalreNoSmsCodeIntent.ConfirmClicked)
                }
            )
            VerticalSpacer(appTheme().spacing.small)
            // isResendAvailable only picks the active or inactive link style here. onClick sends
            // ResendClicked either way, and the label is resolved from resendButtonLabel.
            TextButton(
                modifier = Modifier.fillMaxWidth(),
                style = if (state.isResendAvailable) {
                    LocalButtonStyles.current.link.active()
                } else {
                    LocalButtonStyles.current.link.inactive()
                },
                text = state.resendButtonLabel.resolve(),
                onClick = { callback(JalreNoSmsCodeIntent.ResendClicked) }
            )
        }
    }
}

/**
 * Takes plain state and a callback, so it can be rendered without a view model. The overlay and
 * the error dialog sit alongside the content.
 */
@Composable
fun SmsCodeScreen(
    state: JalreNoSmsCodeScreenState,
    callback: (JalreNoSmsCodeIntent) -> Unit
) {
    // remember keeps one ScreenContainerState across recompositions instead of building a new one
    // on each redraw.
    ScreenContainer(state = remember { ScreenContainerState(true) }) {
        Box {
            SmsCodeContent(state, callback)
            // Covers the content while the confirmation request is running
            LoadingOverlay(state.confirmButtonState == ButtonState.LOADING)
        }
        // Receives state.errorDialog as is. Dismissing sends DialogDismissed, and hiding the
        // dialog is left to the state the view model emits next.
        ErrorDialog(
            state = state.errorDialog,
            onDismiss = { callback(JalreNoSmsCodeIntent.DialogDismissed) }
        )
    }
}
